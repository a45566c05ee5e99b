/*
 * Plain-function forms of logEvent that forward to the Context extensions in Extensions.kt, which
 * write the event to Logcat.
 */
package com.removetv.universal.tvremotecontrol.utils

import android.content.Context

// The plain forms of logEvent live in this file: in Extensions.kt they would compile to the same
// JVM methods as the Context extensions.

fun logEvent(context: Context, name: String) {
    context.logEvent(name)
}

fun logEvent(context: Context, name: String, key: String, value: String) {
    context.logEvent(name, key, value)
}
