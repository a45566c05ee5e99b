/*
 * Keeps the TV address in myIP and routes each remote key to the matching
 * WebOSTVServiceSocketClient call for that address. loadMainPreferences should run first. It
 * restores the address and hands WebOSTVServiceSocketClient the client-key stored for it. send_key
 * then saves any client-key the client reports afterwards, keyed by address. Without an address,
 * send_key does nothing.
 */
package com.ralretra.tvcast.screenmirroring.utils

import android.content.Context
import android.util.Log
import com.connectsdk.service.webos.WebOSTVServiceSocketClient
import com.google.gson.JsonObject

/**
 * Remote for LG webOS TVs over SSAP (ws://myIP:3000): buttons go through the TV's pointer input
 * socket, power, volume and app keys as SSAP requests. The TV address and the client-key it gave
 * at pairing are kept in preferences.
 */
class LGTV(private val base: Context) {

    /**
     * Null until loaded or set; saveIPPreference stores whatever it holds.
     */
    var myIP: String? = null

    private val prefs = base.getSharedPreferences("lgtv", Context.MODE_PRIVATE)

    /**
     * Index values run 0 to 29 in order, then 44 for EXIT, so fromInt(44) gives EXIT while
     * fromInt(30) gives null.
     */
    enum class KEY_INDEX(val index: Int) {
        POWER(0), HOME(1), BACK(2), UP(3), DOWN(4), LEFT(5), RIGHT(6), ENTER(7),
        VOLUME_UP(8), VOLUME_DOWN(9), MUTE(10), YOUTUBE(11), NETFLIX(12),
        CHANNEL_UP(13), CHANNEL_DOWN(14), PLAY(15), PAUSE(16), STOP(17), REWIND(18),
        FAST_FORWARD(19), NUM_0(20), NUM_1(21), NUM_2(22), NUM_3(23), NUM_4(24),
        NUM_5(25), NUM_6(26), NUM_7(27), NUM_8(28), NUM_9(29), EXIT(44);

        companion object {
            @JvmStatic
            fun fromInt(index: Int): KEY_INDEX? = values().firstOrNull { it.index == index }
        }
    }

    fun loadMainPreferences() {
        myIP = prefs.getString("ip", null)
        myIP?.let {
            // The stored key is read under client_key_ followed by the address, the same name
            // send_key writes. It is null if none was saved for this address.
            WebOSTVServiceSocketClient.setClientKey(it, prefs.getString("client_key_$it", null))
        }
    }

    fun saveIPPreference() {
        prefs.edit().putString("ip", myIP).apply()
    }

    /**
     * Sends one key to the TV at myIP; name only labels the log line.
     */
    fun send_key(name: String, key: KEY_INDEX?) {
        val ip = myIP ?: return
        Log.d("LGTV", "send_key $name")
        // The client-key is known once the TV has paired; kept so the next start needs no prompt.
        val clientKey = WebOSTVServiceSocketClient.getClientKey(ip)
        // Written only when it differs from the stored one, so repeated presses do not rewrite
        // preferences.
        if (clientKey != null && clientKey != prefs.getString("client_key_$ip", null)) {
            prefs.edit().putString("client_key_$ip", clientKey).apply()
        }
        val client = WebOSTVServiceSocketClient.forAddress(ip)
        when (key) {
            // A null key sends nothing, although any new client-key has already been saved above.
            null -> return
            KEY_INDEX.POWER -> client.sendRequest("ssap://system/turnOff", null, null)
            KEY_INDEX.VOLUME_UP -> client.sendRequest("ssap://audio/volumeUp", null, null)
            KEY_INDEX.VOLUME_DOWN -> client.sendRequest("ssap://audio/volumeDown", null, null)
            KEY_INDEX.CHANNEL_UP -> client.sendRequest("ssap://tv/channelUp", null, null)
            KEY_INDEX.CHANNEL_DOWN -> client.sendRequest("ssap://tv/channelDown", null, null)
            KEY_INDEX.YOUTUBE -> launch(client, "youtube.leanback.v4")
            KEY_INDEX.NETFLIX -> launch(client, "netflix")
            else -> client.sendButton(button(key))
        }
    }

    /**
     * The pointer socket's button name: the key's own name, digits without the prefix.
     */
    private fun button(key: KEY_INDEX): String = when {
        // This pointer socket name has no underscore. NUM_7 becomes 7, and BACK stays BACK.
        key == KEY_INDEX.FAST_FORWARD -> "FASTFORWARD"
        key.name.startsWith("NUM_") -> key.name.removePrefix("NUM_")
        else -> key.name
    }

    private fun launch(client: WebOSTVServiceSocketClient, appId: String) {
        val payload = JsonObject()
        payload.addProperty("id", appId)
        client.sendRequest("ssap://system.launcher/launch", payload, null)
    }
}
