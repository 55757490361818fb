/*
 * Decodes an image file into a Bitmap, returning null when the file is missing, decoding fails, or
 * an exception occurs and is printed.
 */
package com.soldemex.kdcxzs.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File

object BitmapUtils {
    fun loadBitmap(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val file = File(filePath)
            if (!file.exists()) {
                return null
            }
            bitmap = BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
