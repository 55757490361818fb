// Replacement for XXPermissions (com.hjq.permissions, not served): the permission names that the
// app's callers use, as the platform spells them.
package com.hjq.permissions;

public final class Permission {
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String QUERY_ALL_PACKAGES = "android.permission.QUERY_ALL_PACKAGES";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String READ_SMS = "android.permission.READ_SMS";
    public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";

    private Permission() {
    }
}
