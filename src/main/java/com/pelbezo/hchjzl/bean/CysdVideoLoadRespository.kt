/*
 * Queries five video columns on the IO dispatcher and maps each row to a bean, sorted by date
 * added with the newest first.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the videos of MediaStore, newest first. */
class CysdVideoLoadRespository(private val context: Context) {

    suspend fun loadVideos(): List<CysdVideoItemBean> = withContext(Dispatchers.IO) {
        val videos = mutableListOf<CysdVideoItemBean>()
        // A null cursor gives an empty list; use closes the cursor when the loop ends or throws.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
            ),
            null, null, MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Reads by projection index: id, name, path, size and duration; null text becomes
                // an empty string.
                videos.add(
                    CysdVideoItemBean(c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "", c.getLong(3), c.getLong(4))
                )
            }
        }
        videos
    }
}
