/*
 * Carries a photo across a Parcel, including inside CysdAlbumBean's typed list, writing the fields
 * in the order createFromParcel reads them.
 */
package com.pelbezo.hchjzl.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A photo of one album: coverUri is its content URI, path its file, size in bytes. */
class CysdPhotoBean(
    var id: Long = 0L,
    var albumId: Long = 0L,
    var name: String = "",
    var coverUri: Uri? = null,
    var path: String = "",
    var size: Long = 0L,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(albumId)
        dest.writeString(name)
        // The URI is written as a nested Parcelable, so the reader needs a class loader that knows
        // Uri.
        dest.writeParcelable(coverUri, flags)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysdPhotoBean> {
            // Reads id and then albumId, both longs; swapping these two calls would silently swap
            // the values.
            override fun createFromParcel(source: Parcel) = CysdPhotoBean(
                source.readLong(),
                source.readLong(),
                source.readString() ?: "",
                source.readParcelable(Uri::class.java.classLoader),
                source.readString() ?: "",
                source.readLong(),
                source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<CysdPhotoBean>(size)
        }
    }
}
