/*
 * Holds a page's display name, its url and an Int icon id.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

data class WebPage(val name: String, val url: String, val iconId: Int)
