/*
 * View visibility and animation helpers, a lookup from uri to file path, and event functions. The
 * event functions record analytics and ad-revenue events as Logcat info lines under the tag
 * Analytics.
 */
package com.removetv.universal.tvremotecontrol.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import com.ralretra.tvcast.screenmirroring.R

private const val TAG = "Analytics"

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Wiggles the view with R.anim.shake. */
fun View.rotateLeftAndRight() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

/** The file path behind [uri]: the MediaStore DATA column of a content uri, the path of a file uri. */
fun getPathFromUri(context: Context, uri: Uri): String? {
    // A file uri already carries its path, so no query is needed.
    if (ContentResolver.SCHEME_FILE == uri.scheme) {
        return uri.path
    }
    // For other uris the result is null when the provider returns no cursor, lacks the DATA column
    // or has no row. use closes the cursor in every case.
    return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
        ?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
}

/** Ad revenue for return-on-ad-spend accounting (logged). */
fun initROAS(context: Context, valueMicros: Long, currency: String) {
    // The amount is logged in micros with its currency code, exactly as passed in.
    Log.i(TAG, "roas value_micros=$valueMicros currency=$currency")
}

/**
 * Logs the given event name with the revenue amount in micros and its currency.
 */
fun LogFlurry(context: Context, event: String, valueMicros: Long, currency: String) {
    Log.i(TAG, "$event value_micros=$valueMicros currency=$currency")
}

fun Context.logEvent(name: String) {
    Log.i(TAG, name)
}

fun Context.logEvent(name: String, key: String, value: String) {
    Log.i(TAG, "$name $key=$value")
}
