/*
 * Lets an album of Media travel in a Parcel: writeToParcel writes the name, id, list size and then
 * each Media, and CREATOR reads those back in exactly that order, so a change on one side must be
 * mirrored on the other.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

import android.os.Parcel
import android.os.Parcelable

data class NewAlbum(
    val name: String,
    val id: Long,
    var mediaItems: List<Media>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        // The size tells createFromParcel how many Media records to read back; a size of 0 yields
        // an empty list.
        parcel.writeInt(mediaItems.size)
        for (media in mediaItems) {
            media.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewAlbum> {
        override fun createFromParcel(parcel: Parcel): NewAlbum {
            val name = parcel.readString()!!
            val id = parcel.readLong()
            val mediaItemsSize = parcel.readInt()
            val mediaItems = ArrayList<Media>(mediaItemsSize)
            repeat(mediaItemsSize) {
                mediaItems.add(Media.CREATOR.createFromParcel(parcel))
            }
            return NewAlbum(name, id, mediaItems)
        }

        override fun newArray(size: Int): Array<NewAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
