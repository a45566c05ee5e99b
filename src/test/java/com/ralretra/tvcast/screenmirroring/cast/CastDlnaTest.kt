package com.ralretra.tvcast.screenmirroring.cast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.exoplayer2.ExoPlayer
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewVideoActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class CastDlnaTest {
    private lateinit var tvs: TvStandIn
    private val tv = "Bedroom TV"

    @Before
    fun setUp() {
        System.setProperty("ssdp.address", "127.0.0.1")
        tvs = TvStandIn.startAll()
        connect(tv)
        Prefs(RuntimeEnvironment.getApplication()).premium = true
    }

    @After
    fun tearDown() {
        CastManager.getInstance().disconnect()
        // The condition is never true, so waitFor runs out its whole time and acts as a pause
        // before the devices stop.
        waitFor(100) { false }
        tvs.stop()
    }

    /**
     * Tallies the entries equal to line among those tv(tv) returns, for checks such as exactly two
     * Play commands.
     */
    private fun count(line: String) = tv(tv).count { it == line }

    @Test
    fun videoPlaysOnTheTvAndTheControlScreenDrivesIt() {
        val uri = mediaFile("movie.mp4", mp4(125_000))
        val viewing = Robolectric.buildActivity(ViewVideoActivity::class.java, Intent().setData(uri)).setup()
        val viewer = viewing.get()
        viewer.findViewById<View>(R.id.tv_cast).performClick()
        val screen = startedScreen(viewer, CastControlVideoActivity::class.java)
        tvLine(tv) { it.startsWith("SetAVTransportURI http://127.0.0.1:") && it.endsWith("(video/mp4)") }
        tvLine(tv) { it == "fetched 4096 bytes from " + tvs.bedroomTv.uri() }

        val playPause = screen.findViewById<ImageView>(R.id.iv_play_pause)
        val duration = screen.findViewById<TextView>(R.id.tv_duration)
        val position = screen.findViewById<TextView>(R.id.tv_position)
        // The control screen is expected to hide its loader and show the pause icon once playback
        // is under way.
        assertTrue(waitFor { screen.findViewById<View>(R.id.loader).visibility == View.GONE })
        assertTrue(playPause.drawable.isRes(R.drawable.ic_pause_video))
        // The duration text is also the failure message, so a wrong value appears in the report.
        assertTrue(duration.text.toString(), waitFor { duration.text.toString() == "02:05" })
        assertTrue(waitFor { position.text.toString() == "00:01" })

        // The first tap pauses and the icon flips to play. The second resumes, giving two Play
        // entries in all, one from before the pause.
        playPause.performClick()
        tvLine(tv) { it == "Pause" }
        assertTrue(waitFor { playPause.drawable.isRes(R.drawable.ic_play_video) })
        assertEquals("PAUSED_PLAYBACK", tvs.bedroomTv.state())
        playPause.performClick()
        assertTrue(waitFor { count("Play") == 2 && playPause.drawable.isRes(R.drawable.ic_pause_video) })

        val seekbar = screen.findViewById<SeekBar>(R.id.seekbar)
        // Calling the start and stop tracking callbacks around the progress change reproduces a
        // drag, and the seek is expected once tracking stops.
        val listener = shadowOf(seekbar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekbar)
        seekbar.progress = 90_000
        listener.onStopTrackingTouch(seekbar)
        // Progress 90_000 must reach the device as REL_TIME 0:01:30, so the bar counts
        // milliseconds.
        tvLine(tv) { it == "Seek REL_TIME 0:01:30" }
        assertTrue(waitFor { position.text.toString().startsWith("01:3") })

        screen.findViewById<View>(R.id.ib_volume_up).performClick()
        // Volume moves one step per tap. Up gives 21, down returns to 20, and exactly one
        // SetVolume 20 may appear.
        tvLine(tv) { it == "SetVolume 21" }
        screen.findViewById<View>(R.id.ib_volume_down).performClick()
        assertTrue(waitFor { tvs.bedroomTv.volume() == 20 && count("SetVolume 20") == 1 })

        screen.findViewById<View>(R.id.ib_stop).performClick()
        tvLine(tv) { it == "Stop" }
        // Stop finishes the control screen at once and leaves the device in STOPPED.
        assertTrue(screen.isFinishing)
        assertEquals("STOPPED", tvs.bedroomTv.state())
        // exoPlayer is read before the viewer is destroyed so that its playback thread can still
        // be checked afterwards.
        assertPlayerReleasedOnLeaving(viewing, viewer.exoPlayer!!)
    }

    private fun assertPlayerReleasedOnLeaving(viewing: ActivityController<out Activity>, player: ExoPlayer) {
        // Taking the viewer through pause, stop and destroy must release its player and end the
        // playback thread. join allows up to two seconds for that.
        viewing.pause().stop().destroy()
        player.playbackLooper.thread.join(2000)
        assertFalse("the phone's player is still held", player.playbackLooper.thread.isAlive)
    }

    @Test
    fun disconnectFromTheCastIconDropsTheTvAndClosesTheScreen() {
        // 2500 zero bytes are enough, because only the fetched byte count is checked.
        val uri = mediaFile("tune.mp3", ByteArray(2500))
        val viewing = Robolectric.buildActivity(ViewAudioActivity::class.java, Intent().setData(uri)).setup()
        val viewer = viewing.get()
        viewer.findViewById<View>(R.id.tv_cast).performClick()
        val screen = startedScreen(viewer, CastControlAudioActivity::class.java)
        tvLine(tv) { it.startsWith("SetAVTransportURI") && it.endsWith("(audio/mpeg)") }
        tvLine(tv) { it.startsWith("fetched 2500 bytes") }
        assertTrue(waitFor { screen.findViewById<View>(R.id.loader).visibility == View.GONE })

        val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.castMenu).icon.isRes(R.drawable.ic_cast))
        // Choosing the cast item while connected opens a dialog, and its tv_disconnect view
        // confirms the disconnect.
        menu.performIdentifierAction(R.id.castMenu, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disconnect).performClick()
        waitFor(200) { false }
        // After the disconnect no device is held, the control screen closes, the icon switches to
        // ic_cast_off and castMenuListener reports false.
        assertNull(CastManager.getInstance().connectableDevice)
        assertTrue(screen.isFinishing)
        assertTrue(menu.findItem(R.id.castMenu).icon.isRes(R.drawable.ic_cast_off))
        assertEquals(false, CastManager.getInstance().castMenuListener.value)
        assertPlayerReleasedOnLeaving(viewing, viewer.exoPlayer!!)
    }
}
