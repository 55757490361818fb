/*
 * Reads, checks and clears the system clipboard: getOrderFromClipboard returns the first clip
 * item's text, isValidString checks a string as 8 to 30 ASCII letters or digits, and
 * clearClipboard empties the primary clip.
 */
package com.soldemex.kdcxzs.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardManagerutil {

    fun getOrderFromClipboard(context: Context): String {
        var orderResult: String? = null
        val clipboardManager = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the clip that is there now.
        if (clipboardManager.hasPrimaryClip()) {
            //获取剪贴板的剪贴数据集
            val clipData: ClipData? = clipboardManager.primaryClip
            orderResult = clipData?.getItemAt(0)?.text?.toString()
        }
        return orderResult.toString()
    }

    fun isValidString(clipBoard_text: String): Boolean {
        // Example: "AB12cd34" (8 characters) matches; 7 or 31 characters, or any space or hyphen,
        // fail.
        val pattern = "^[A-Za-z0-9]{8,30}$".toRegex()
        return pattern.matches(clipBoard_text)
    }

    fun clearClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 创建一个空的ClipData对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            val clip = ClipData.newPlainText(null, "")
            clipboard.setPrimaryClip(clip)
        }
    }

}
