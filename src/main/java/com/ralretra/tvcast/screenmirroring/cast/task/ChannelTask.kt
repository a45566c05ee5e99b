/*
 * call() blocks on one HTTP request to port 8060 of the device CastManager holds when it runs, and
 * returns what AppsParser made of the answer. Only IOException is caught; any other failure
 * reaches whoever runs the Callable.
 */
package com.ralretra.tvcast.screenmirroring.cast.task

import android.content.Context
import com.jaku.core.JakuRequest
import com.jaku.model.Channel
import com.jaku.parser.AppsParser
import com.jaku.request.QueryAppsRequest
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Asks the connected Roku for its installed channels (ECP GET /query/apps); an empty list when
 * the Roku can't be reached or answers an error.
 */
class ChannelTask(private val context: Context) : Callable<List<Channel>> {

    override fun call(): List<Channel> {
        val url = "http://" + CastManager.getInstance().connectableDevice.ipAddress + ":8060"
        val response = try {
            JakuRequest(QueryAppsRequest(url), AppsParser()).send()
        } catch (e: IOException) {
            return emptyList()
        }
        // The cast relies on AppsParser producing a List<Channel>.
        @Suppress("UNCHECKED_CAST")
        return response.responseData as List<Channel>
    }
}
