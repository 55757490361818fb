/*
 * Carries an album across a Parcel, writing its fields in a fixed order that createFromParcel
 * reads back in the same order.
 */
package com.pelbezo.hchjzl.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** An album (MediaStore bucket): its name, cover, photo count and, once loaded, its photos. */
class CysdAlbumBean(
    var id: Long = 0L,
    var name: String = "",
    var coverUri: Uri? = null,
    var photoCount: Int = 0,
    var list: MutableList<CysdPhotoBean>? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeParcelable(coverUri, flags)
        dest.writeInt(photoCount)
        // A presence flag goes before the list, so null and an empty list stay distinct after the
        // round trip.
        dest.writeInt(if (list == null) 0 else 1)
        list?.let { dest.writeTypedList(it) }
        // Booleans travel as ints, with 1 meaning true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysdAlbumBean> {
            // Reads in exactly the order writeToParcel writes, so adding a field means changing
            // both methods.
            override fun createFromParcel(source: Parcel) = CysdAlbumBean(
                source.readLong(),
                source.readString() ?: "",
                source.readParcelable(Uri::class.java.classLoader),
                source.readInt(),
                if (source.readInt() == 1) source.createTypedArrayList(CysdPhotoBean.CREATOR) else null,
                source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<CysdAlbumBean>(size)
        }
    }
}
