/*
 * Builds a Retrofit Api for a TV's ECP port over one shared OkHttpClient, and sends remote keys
 * asynchronously to whatever device CastManager holds at call time. Responses are only closed and
 * failures only logged, so callers get no result back.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.util.Log
import com.ralretra.tvcast.screenmirroring.cast.interfaces.Api
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Roku ECP requests through Api (http://<ip>:8060/). Keys go to the connected Roku only: with no
 * device, or another brand, sendRemoteKey does nothing.
 */
object CastClient {

    /** One client for every request, one request at a time per TV, so typed text keeps its order. */
    private val http = OkHttpClient.Builder()
        .dispatcher(Dispatcher().apply { maxRequestsPerHost = 1 }).build()

    /**
     * Each call makes a new Retrofit and Api proxy, but all of them share http and so its
     * one-request-per-host limit.
     */
    @JvmStatic
    fun api(ipAddress: String): Api =
        Retrofit.Builder().baseUrl("http://$ipAddress:8060/").client(http).build().create(Api::class.java)

    fun sendRemoteKey(key: RokuKey) = sendRemoteKey(key.value)

    /**
     * Also takes RokuKey.LIT_ + text. Text may come %-encoded (a space as "%20"); it is decoded
     * here because Api.sendKey encodes the path segment itself.
     */
    fun sendRemoteKey(key: String) {
        val device = CastManager.getInstance().connectableDevice
        if (!TVType.isRokuTV(device)) return
        // Example: "LIT_Hello%20World" becomes "LIT_Hello World", and "%25" becomes "%". Each %XX
        // pair becomes one char.
        val decoded = Regex("%([0-9A-Fa-f]{2})").replace(key) { it.groupValues[1].toInt(16).toChar().toString() }
        api(device.ipAddress).sendKey(decoded).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Closing the body lets the connection be reused; a keypress answer carries
                // nothing the app needs.
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w("CastClient", "keypress $key failed: $t")
            }
        })
    }
}
