/*
 * Static helpers with no state. copyToClipboard labels the clip text and does nothing when the
 * system returns no clipboard service.
 */
package com.pelbezo.hchjzl.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Util {

    /** Puts text on the system clipboard as plain text. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
