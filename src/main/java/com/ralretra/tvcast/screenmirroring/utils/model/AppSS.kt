/*
 * One installed-app entry as Gson reads it. The JSON key app_type fills appType, the value
 * openAppOnSamSung branches on.
 */
package com.ralretra.tvcast.screenmirroring.utils.model

import com.google.gson.annotations.SerializedName

/**
 * One app of a Samsung TV's installed-app list (ed.installedApp.get).
 */
class AppSS {
    var appId: String? = null

    @SerializedName("app_type")
    var appType: Int? = null

    var name: String? = null
}
