/*
 * Callbacks through which control screens mirror a DLNA TV's playback. CastManager replays the
 * current state to each newly set listener.
 */
package com.ralretra.tvcast.screenmirroring.cast.interfaces

/**
 * Playback reports from CastManager, delivered on the main thread. Positions and durations are in
 * milliseconds. Status codes: 1 started, 6 playing again after a pause, 2 paused, 3 loading,
 * 4 stopped or finished, 5 loaded.
 */
interface PlayStatusListener {
    fun onPlayStatusChanged(playStatus: Int)
    fun onPositionChanged(position: Long)
    fun onTotalDurationObtained(duration: Long)
    fun onSuccessSeek()
}
