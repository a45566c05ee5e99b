package com.ralretra.tvcast.screenmirroring.activities.web

/**
 * Standard URL for an empty document; loading it makes no network request.
 */
const val BLANK_PAGE : String = "about:blank"
