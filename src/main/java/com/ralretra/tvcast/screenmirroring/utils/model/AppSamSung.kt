/*
 * Both levels are nullable, so a message without the list parses with data or data.data left null.
 */
package com.ralretra.tvcast.screenmirroring.utils.model

/**
 * A message of the Samsung remote socket; the installed-app reply carries its apps in data.data.
 */
class AppSamSung {
    var data: AppList? = null

    class AppList {
        var data: ArrayList<AppSS>? = null
    }
}
