/*
 * Carries an audio file across a Parcel, writing its seven fields in the order createFromParcel
 * reads them back.
 */
package com.pelbezo.hchjzl.bean

import android.os.Parcel
import android.os.Parcelable

/** An audio file of MediaStore: its id, title, artist, file path, size (bytes) and duration (ms). */
class CysdAudioItemBean(
    var id: Long = 0L,
    var title: String = "",
    var artist: String = "",
    var path: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The fields are non-null, but readString is typed nullable, so the reader maps a null
        // back to an empty string.
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeLong(duration)
        // isSelected travels as an int, with 1 meaning true, so the selection survives the round
        // trip.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysdAudioItemBean> {
            override fun createFromParcel(source: Parcel) = CysdAudioItemBean(
                source.readLong(), source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readLong(), source.readLong(), source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<CysdAudioItemBean>(size)
        }
    }
}
