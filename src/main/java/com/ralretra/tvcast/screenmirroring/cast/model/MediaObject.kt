package com.ralretra.tvcast.screenmirroring.cast.model

/**
 * The media being cast: its own address (a content:// or file:// uri, or a web URL), MIME type,
 * title, description and thumbnail. Images are not seekable.
 */
data class MediaObject(
    val url: String,
    val mimeType: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val isSeekable: Boolean,
)
