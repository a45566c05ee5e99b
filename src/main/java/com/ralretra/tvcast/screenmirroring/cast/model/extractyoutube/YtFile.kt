package com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube

/**
 * One stream of a video: its format and direct URL.
 */
class YtFile(val format: Format, val url: String)
