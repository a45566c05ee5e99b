/*
 * Lazily builds one shared LGTV from the first Context passed, then reuses it.
 */
package com.ralretra.tvcast.screenmirroring.utils

import android.content.Context

object LGTVSingleTon {

    var lgtv: LGTV? = null
    fun getInstance(base: Context): LGTV {
        return lgtv ?: LGTV(base).also { lgtv = it }
    }

}
