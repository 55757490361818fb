/*
 * Queries external audio in MediaStore on the IO dispatcher and maps each row to a bean, sorted by
 * title in ascending order.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the audio files of MediaStore, by title. */
class AudioLoadRespository(private val context: Context) {

    suspend fun loadAudioFiles(): List<CysdAudioItemBean> = withContext(Dispatchers.IO) {
        val audios = mutableListOf<CysdAudioItemBean>()
        // A null cursor gives an empty list; use closes the cursor even if a row throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION
            ),
            null, null, MediaStore.Audio.Media.TITLE + " ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by index, so they must stay in the order of the projection
                // above; null text becomes an empty string.
                audios.add(
                    CysdAudioItemBean(
                        c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "",
                        c.getString(3) ?: "", c.getLong(4), c.getLong(5)
                    )
                )
            }
        }
        audios
    }
}
