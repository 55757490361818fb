/*
 * Runs three reads over the same image projection through one query helper, all sorted newest
 * first by date added. getAllAlbums folds the rows into one bean per bucket, getPhotosFromAlbum
 * filters by bucket id, and getAllPhotos maps every row.
 */
package com.pelbezo.hchjzl.bean

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

/** Reads the photos of MediaStore, grouped into albums by bucket. Runs on the caller's thread. */
class CysdAlbumLoadRepository(private val context: Context) {

    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * Order matters: the row lambdas read these columns by position, from 0 (id) to 5 (size).
     */
    private val columns = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE
    )
    private val newestFirst = MediaStore.Images.Media.DATE_ADDED + " DESC"

    /** The albums in the order of their newest photo, each with its count and newest photo as cover. */
    fun getAllAlbums(): MutableList<CysdAlbumBean> {
        val albums = LinkedHashMap<Long, CysdAlbumBean>()
        query(null, null) { c ->
            val bucket = c.getLong(1)
            val album = albums.getOrPut(bucket) {
                // The cover is the content URI built from the image id of the first row seen for
                // this bucket.
                CysdAlbumBean(bucket, c.getString(2) ?: "", ContentUris.withAppendedId(images, c.getLong(0)))
            }
            // Every row of the bucket adds one, the first row included, so three photos give a
            // count of 3.
            album.photoCount++
        }
        return albums.values.toMutableList()
    }

    fun getPhotosFromAlbum(albumId: Long): MutableList<CysdPhotoBean> {
        val photos = mutableListOf<CysdPhotoBean>()
        // The id is bound as an argument instead of being joined into the selection text.
        query(MediaStore.Images.Media.BUCKET_ID + "=?", arrayOf(albumId.toString())) { c ->
            photos.add(
                CysdPhotoBean(
                    id = c.getLong(0),
                    albumId = c.getLong(1),
                    name = c.getString(3) ?: "",
                    coverUri = ContentUris.withAppendedId(images, c.getLong(0)),
                    path = c.getString(4) ?: "",
                    size = c.getLong(5)
                )
            )
        }
        return photos
    }

    fun getAllPhotos(): MutableList<CysdAllPhotoBean> {
        val photos = mutableListOf<CysdAllPhotoBean>()
        query(null, null) { c ->
            photos.add(
                CysdAllPhotoBean(
                    c.getLong(0), c.getString(3) ?: "", ContentUris.withAppendedId(images, c.getLong(0)),
                    c.getString(4) ?: "", c.getLong(5)
                )
            )
        }
        return photos
    }

    /**
     * Passes every row of the cursor to [row]. A null cursor means no rows, and the cursor is
     * closed afterwards.
     */
    private fun query(selection: String?, args: Array<String>?, row: (Cursor) -> Unit) {
        context.contentResolver.query(images, columns, selection, args, newestFirst)?.use { c ->
            while (c.moveToNext()) row(c)
        }
    }
}
