package com.ralretra.tvcast.screenmirroring.remote

import android.view.View
import android.widget.TextView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.fragment.RemoteLGFragment
import com.ralretra.tvcast.screenmirroring.utils.LGTV
import com.ralretra.tvcast.screenmirroring.utils.LGTVSingleTon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class RemoteLgTest {
    /**
     * TvStandIn records commands under this name, which is the same name passed to connectTv.
     */
    private val TV = "LG webOS TV"

    private lateinit var tv: TvStandIn

    @Before
    fun setUp() {
        tv = TvStandIn.startAll()
        // Cleared before connecting so the remote does not reuse an LGTV client left by an earlier
        // test.
        LGTVSingleTon.lgtv = null
        connectTv("127.0.0.4", "LG webOS TV", "LG Electronics", "webOS TV")
        // Premium is on, so the long key sequences are not cut short by the limit on free presses.
        setPremium(true)
    }

    @After
    fun tearDown() {
        disconnectTv()
        tv.stop()
    }

    /**
     * Keeps only the first count commands that start with "button", the form in which key presses
     * reach the TV.
     */
    private fun buttons(count: Int) = received(TV, count) { it.startsWith("button") }

    @Test
    fun lgRemoteSendsEveryKeyToTheTv() {
        val activity = openRemote()
        assertEquals(activity.getString(R.string.remote_for_lg_tv),
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is RemoteLGFragment })

        // Eighteen clicks give seventeen commands, because ib_numpad only reveals the number pad.
        // Note that ib_prev and ib_next arrive as REWIND and FASTFORWARD.
        activity.click(R.id.ib_home, R.id.ib_back, R.id.ib_exit, R.id.up_button, R.id.down_button,
            R.id.left_button, R.id.right_button, R.id.ok_button, R.id.ib_mute, R.id.ib_play,
            R.id.ib_pause, R.id.ib_stop, R.id.ib_prev, R.id.ib_next, R.id.ib_numpad, R.id.btn_one,
            R.id.btn_five, R.id.btn_zero)
        assertEquals(listOf("HOME", "BACK", "EXIT", "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "MUTE",
            "PLAY", "PAUSE", "STOP", "REWIND", "FASTFORWARD", "1", "5", "0").map { "button $it" },
            buttons(17))

        activity.click(R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_channel_up,
            R.id.btn_channel_down, R.id.ib_power)
        // The text after "->" is the TV's state. Volume goes 10 to 11 and back to 10, and channel
        // goes 1 to 2 and back to 1, so these are the starting values.
        assertEquals(listOf("ssap://audio/volumeUp -> volume 11", "ssap://audio/volumeDown -> volume 10",
            "ssap://tv/channelUp -> channel 2", "ssap://tv/channelDown -> channel 1",
            "ssap://system/turnOff -> power off"),
            received(TV, 5) { it.contains(" -> ") })
    }

    @Test
    fun lgTouchpadSwipesAndTapMoveTheTvFocus() {
        val activity = openRemote()
        activity.click(R.id.ib_touchpad)
        val pad = activity.findViewById<View>(R.id.iv_touchpad)
        assertEquals(View.VISIBLE, pad.visibility)
        // Positive x moves right and negative y moves up, since screen y grows downward.
        pad.swipe(300f, 0f)
        pad.swipe(-300f, 0f)
        pad.swipe(0f, -300f)
        pad.swipe(0f, 300f)
        pad.tap()
        assertEquals(listOf("RIGHT", "LEFT", "UP", "DOWN", "ENTER").map { "button $it" }, buttons(5))
    }

    @Test
    fun lgAppsTabListsTvAppsAndLaunchesTheTappedOne() {
        val activity = openRemote()
        val grid = activity.openAppsTab()
        // Four apps are expected, and the channel panel must stay hidden while the apps tab is
        // open.
        assertTrue(waitUntil { grid.adapter?.itemCount == 4 })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ln_channel_lg_fake).visibility)
        // The app at index 1 launches as netflix.
        grid.tapItem(1)
        assertEquals(listOf("ssap://system.launcher/launch netflix"),
            received(TV, 1) { it.startsWith("ssap://system.launcher/launch") })
    }

    @Test
    fun lgYoutubeShortcutLeavesTheCurrentAppThenLaunchesYoutube() {
        val activity = openRemote()
        activity.openAppsTab()
        activity.click(R.id.iv_youtube)
        val sent = received(TV, 2) {
            it == "button EXIT" || it.startsWith("ssap://system.launcher/launch")
        }
        // EXIT must reach the TV before the launch, so the current app is closed first.
        assertEquals(listOf("button EXIT", "ssap://system.launcher/launch youtube.leanback.v4"), sent)
    }

    @Test
    fun lgKeyIndexesOfTheAppsTabAndUnknownIndexes() {
        // Index 44 maps to EXIT, 11 to YOUTUBE and 12 to NETFLIX. An unknown index such as 99
        // gives null instead of throwing.
        assertEquals(LGTV.KEY_INDEX.EXIT, LGTV.KEY_INDEX.fromInt(44))
        assertEquals(LGTV.KEY_INDEX.YOUTUBE, LGTV.KEY_INDEX.fromInt(11))
        assertEquals(LGTV.KEY_INDEX.NETFLIX, LGTV.KEY_INDEX.fromInt(12))
        assertNull(LGTV.KEY_INDEX.fromInt(99))
    }
}
