package com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube

/**
 * Details of an extracted video. hqImageUrl is the page's high-quality thumbnail, or "" when the
 * page lists none.
 */
class VideoMeta(val videoId: String, val title: String, val hqImageUrl: String)
