// Replacement for XXPermissions (com.hjq.permissions, not served): the result of one request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; allGranted tells whether every requested one was. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** The permissions denied; doNotAskAgain when the system will no longer ask for one of them. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
