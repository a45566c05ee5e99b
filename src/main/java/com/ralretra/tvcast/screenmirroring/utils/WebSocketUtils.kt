/*
 * Keeps one remote-control WebSocket to a TV at a time and sends it JSON commands. initWebSocket
 * has to run first. It drops any earlier socket, builds the URL and connects in the background,
 * and its listener sets the shared connected flag from the TV's channel events. sendKey,
 * getAppOnSamSung and openAppOnSamSung each build a params object and pass it to send. send wraps
 * it as method plus params and writes it only while isConnected holds. Both fields are volatile
 * because the listener callbacks run on the socket library's own threads, not the caller's.
 */
package com.ralretra.tvcast.screenmirroring.utils

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener

/**
 * The Samsung TV remote socket (ws://ip:8001/api/v2/channels/samsung.remote.control): keys,
 * the installed-app list and app launches. Connected once the TV answers ms.channel.connect.
 */
object WebSocketUtils {
    private const val TAG = "WebSocketUtils"

    /**
     * The socket in use now. The callbacks compare against it so that events from a socket that
     * has since been replaced are ignored.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * Becomes true only when the TV sends ms.channel.connect. An open socket alone does not count,
     * which is why isConnected checks both.
     */
    @Volatile
    private var connected = false

    /**
     * Opens the socket in the background, replacing an earlier one. name is the client name,
     * already in base64 as the TV wants it; token is the pairing token, if one is known.
     */
    fun initWebSocket(context: Context, ip: String?, name: String, token: String?) {
        // The old socket is dropped and the flag cleared first, so nothing is sent until the new
        // socket is confirmed.
        webSocket?.disconnect()
        connected = false
        var url = "ws://$ip:8001/api/v2/channels/samsung.remote.control?name=$name"
        if (token != null) {
            url += "&token=$token"
        }
        try {
            // The five-second timeout bounds the background connect. Exceptions thrown while the
            // socket is being built are caught below and only logged.
            val socket = WebSocketFactory().setConnectionTimeout(5000).createSocket(url)
            socket.addListener(object : WebSocketAdapter() {
                override fun onTextMessage(websocket: WebSocket, text: String) {
                    // A message that is not a JSON object with a string event yields null, and the
                    // when below ignores it.
                    val event = try {
                        JsonParser.parseString(text).asJsonObject.get("event")?.asString
                    } catch (e: Exception) {
                        null
                    }
                    // Without this identity check, late events from a replaced socket would change
                    // the flag of the current one.
                    if (websocket == webSocket) {
                        when (event) {
                            "ms.channel.connect" -> connected = true
                            "ms.channel.unauthorized" -> connected = false
                        }
                    }
                }

                override fun onDisconnected(
                    websocket: WebSocket, serverCloseFrame: WebSocketFrame?,
                    clientCloseFrame: WebSocketFrame?, closedByServer: Boolean
                ) {
                    if (websocket == webSocket) {
                        connected = false
                    }
                }

                // A failed connect is only logged. connected stays false, so send keeps dropping
                // messages.
                override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                    Log.d(TAG, "connect error: " + exception.message)
                }
            })
            // The socket is stored before connecting, so the callbacks' identity check already
            // matches when the first message arrives.
            webSocket = socket
            socket.connectAsynchronously()
        } catch (e: Exception) {
            Log.d(TAG, "cannot open $url: " + e.message)
        }
    }

    /**
     * True only while the TV has confirmed the channel and the socket is still open.
     */
    fun isConnected(): Boolean = connected && webSocket?.isOpen == true

    /**
     * Presses one key (KEY_UP, KEY_ENTER, ...); does nothing when not connected.
     */
    fun sendKey(key: String) {
        // The params describe one key click, and send wraps them under method ms.remote.control.
        val params = JsonObject()
        params.addProperty("Cmd", "Click")
        params.addProperty("DataOfCmd", key)
        params.addProperty("Option", "false")
        params.addProperty("TypeOfRemote", "SendRemoteKey")
        send("ms.remote.control", params)
    }

    /**
     * Asks for the installed apps; the reply reaches listener.onTextMessage.
     */
    fun getAppOnSamSung(listener: WebSocketListener) {
        // The listener stays on the current socket and also receives every later text message.
        // With no socket, nothing is added and send drops the request.
        webSocket?.addListener(listener)
        val params = JsonObject()
        params.addProperty("event", "ed.installedApp.get")
        params.addProperty("to", "host")
        send("ms.channel.emit", params)
    }

    /**
     * Launches an app: type 2 apps open as a deep link, the others natively.
     */
    fun openAppOnSamSung(appId: String?, appType: Int?) {
        val data = JsonObject()
        data.addProperty("appId", appId)
        // An appType of 2 gives DEEP_LINK. A null or any other value gives NATIVE_LAUNCH.
        data.addProperty("action_type", if (appType == 2) "DEEP_LINK" else "NATIVE_LAUNCH")
        val params = JsonObject()
        params.addProperty("event", "ed.apps.launch")
        params.addProperty("to", "host")
        params.add("data", data)
        send("ms.channel.emit", params)
    }

    private fun send(method: String, params: JsonObject) {
        // Messages sent before the TV confirms, or after it drops, are discarded, not queued.
        if (!isConnected()) {
            return
        }
        val message = JsonObject()
        message.addProperty("method", method)
        message.add("params", params)
        webSocket?.sendText(message.toString())
    }
}
