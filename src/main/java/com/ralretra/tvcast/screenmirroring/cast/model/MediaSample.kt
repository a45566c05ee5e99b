/*
 * Plain holder for a media URL, type, title, file path and file name.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

data class MediaSample(
    var url: String,
    val mediaType: String,
    val mediaTitle: String,
    val filePath: String,
    val fileName: String,
)
