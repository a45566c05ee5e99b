/*
 * Lets screens react when a TV is picked or dropped.
 */
package com.ralretra.tvcast.screenmirroring.cast.interfaces

/**
 * Connection events from CastManager, delivered on the main thread.
 */
interface CastListener {
    fun onConnected()
    fun onDisconnected()
}
