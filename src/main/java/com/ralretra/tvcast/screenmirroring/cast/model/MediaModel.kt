/*
 * Carries a media URL, type, title, playback location and thumbnail URL between components as a
 * Parcelable. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them. Only url and thumbUrl can change after construction.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

import android.os.Parcel
import android.os.Parcelable

data class MediaModel(
    var url: String,
    val mediaType: String,
    val mediaTitle: String,
    val sourceType: PlaybackLocation,
    var thumbUrl: String = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PlaybackLocation.valueOf(parcel.readString()!!),
        parcel.readString()!!,
    )

    enum class PlaybackLocation {
        LOCAL,
        REMOTE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mediaType)
        parcel.writeString(mediaTitle)
        parcel.writeString(sourceType.name)
        parcel.writeString(thumbUrl)
    }

    /**
     * Naming the companion object CREATOR makes it the static field the platform looks up.
     */
    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            return MediaModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }

}
