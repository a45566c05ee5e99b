package com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube

/**
 * What a YouTube itag stands for: file extension and video height.
 */
class Format(val itag: Int, val ext: String, val height: Int)
