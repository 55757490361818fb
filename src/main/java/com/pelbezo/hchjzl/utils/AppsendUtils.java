/*
 * Turns a byte count into text in 1024-based units with two decimals: 1536 gives "1.50 KB", 1023
 * gives "1023 B", and negative sizes also print as bytes.
 */
package com.pelbezo.hchjzl.utils;

public class AppsendUtils {

    public static final String formatFileSize(long fileSize) {
        if (fileSize >= 1024 * 1024 * 1024) {
            return String.format("%.2f GB", fileSize / (1024.0 * 1024.0 * 1024.0));
        } else if (fileSize >= 1024 * 1024) {
            return String.format("%.2f MB", fileSize / (1024.0 * 1024.0));
        } else if (fileSize >= 1024) {
            return String.format("%.2f KB", fileSize / 1024.0);
        } else {
            return fileSize + " B";
        }
    }
}
