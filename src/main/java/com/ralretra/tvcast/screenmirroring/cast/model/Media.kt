/*
 * Describes one media item: its id, content Uri, path and names, size, MIME type, optional
 * dimensions, date, flags and duration. It carries that item through Android Parcels by hand.
 * writeToParcel and Creator.createFromParcel form a pair: fields are written and read back in one
 * fixed order. The static CREATOR field is how the platform finds the Creator.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    val id: Long,
    val uri: Uri,
    val path: String,
    val name: String,
    val folderName: String = "",
    val size: String,
    val mimeType: String,
    val width: String?,
    val height: String?,
    val date: String,
    val favorite: Boolean = false,
    val trashed: Boolean = false,
    val duration: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * A parcel holds no field names, so any field added or reordered here must change the same way
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(uri, flags)
        out.writeString(path)
        out.writeString(name)
        out.writeString(folderName)
        out.writeString(size)
        out.writeString(mimeType)
        out.writeString(width)
        out.writeString(height)
        out.writeString(date)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        out.writeInt(if (favorite) 1 else 0)
        out.writeInt(if (trashed) 1 else 0)
        out.writeString(duration)
    }

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Only width and height may come back null. Every other string is unwrapped with !!,
            // and the Uri is cast, so a null read throws.
            return Media(
                parcel.readLong(),
                parcel.readParcelable(Media::class.java.classLoader) as Uri,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }
}
