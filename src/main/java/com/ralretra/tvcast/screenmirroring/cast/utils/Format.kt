/*
 * Formats a duration in milliseconds as clock-style text for display.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import java.util.Locale

object Format {
    /**
     * Milliseconds as mm:ss, or H:mm:ss from one hour on.
     */
    @JvmStatic
    fun time(millis: Long): String {
        // Negative input counts as zero, and integer division drops leftover milliseconds. For
        // example, 3,725,999 ms becomes 3725 s, so h=1, m=2, s=5 and the result is "1:02:05".
        val seconds = if (millis < 0) 0 else millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // Locale.US keeps ASCII digits whatever the device language is.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
