package com.ralretra.tvcast.screenmirroring.remote

import android.view.View
import android.widget.TextView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.fragment.RemoteSamSungFragment
import com.ralretra.tvcast.screenmirroring.utils.WebSocketUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class RemoteSamsungTest {
    /**
     * The TV records messages under this name, which is also the name passed to connectTv.
     */
    private val TV = "Samsung Smart TV"

    private lateinit var tv: TvStandIn

    @Before
    fun setUp() {
        tv = TvStandIn.startAll()
        connectTv("127.0.0.5", "Samsung Smart TV", "Samsung Electronics", "Samsung")
        setPremium(true)
    }

    @After
    fun tearDown() {
        disconnectTv()
        tv.stop()
    }

    /**
     * Keys are only pressed once the remote's socket reports connected; otherwise the test fails
     * with a message naming that cause.
     */
    private fun openConnectedRemote(): com.ralretra.tvcast.screenmirroring.activities.RemoteTvActivity {
        val activity = openRemote()
        assertTrue("remote socket not connected", waitUntil { WebSocketUtils.isConnected() })
        return activity
    }

    /**
     * Keeps the first count messages that start with "key ", the form in which Samsung key presses
     * arrive.
     */
    private fun keys(count: Int) = received(TV, count) { it.startsWith("key ") }

    @Test
    fun samsungRemoteSendsEveryKeyToTheTv() {
        val activity = openConnectedRemote()
        assertEquals(activity.getString(R.string.remote_for_samsung),
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is RemoteSamSungFragment })
        // The client name goes to the TV as the code passes it.
        assertTrue(tvReceived(TV).contains("connect name=eW91cG9wYWE="))

        // Twenty-six clicks give twenty-six keys. Note that ib_back sends RETURN, iv_blue sends
        // CYAN and ib_next sends FF.
        activity.click(R.id.ib_back, R.id.ib_home, R.id.ib_exit, R.id.ib_power, R.id.btn_vol_up,
            R.id.btn_vol_down, R.id.btn_channel_up, R.id.btn_channel_down, R.id.ib_mute, R.id.iv_red,
            R.id.iv_green, R.id.iv_yellow, R.id.iv_blue, R.id.up_button, R.id.left_button,
            R.id.down_button, R.id.right_button, R.id.ok_button, R.id.ib_prev, R.id.ib_play,
            R.id.ib_pause, R.id.ib_next, R.id.ib_stop, R.id.btn_one, R.id.btn_nine, R.id.btn_zero)
        assertEquals(listOf("RETURN", "HOME", "EXIT", "POWER", "VOLUP", "VOLDOWN", "CHUP", "CHDOWN",
            "MUTE", "RED", "GREEN", "YELLOW", "CYAN", "UP", "LEFT", "DOWN", "RIGHT", "ENTER", "REWIND",
            "PLAY", "PAUSE", "FF", "STOP", "1", "9", "0").map { "key KEY_$it" }, keys(26))
    }

    @Test
    fun samsungTouchpadSwipesAndTapMoveTheTvFocus() {
        val activity = openConnectedRemote()
        activity.click(R.id.ib_touchpad)
        val pad = activity.findViewById<View>(R.id.iv_touchpad)
        assertEquals(View.VISIBLE, pad.visibility)
        pad.swipe(300f, 0f)
        pad.swipe(-300f, 0f)
        pad.swipe(0f, -300f)
        pad.swipe(0f, 300f)
        pad.tap()
        assertEquals(listOf("RIGHT", "LEFT", "UP", "DOWN", "ENTER").map { "key KEY_$it" }, keys(5))
    }

    @Test
    fun samsungAppsTabListsTvAppsAndLaunchesByAppType() {
        val activity = openConnectedRemote()
        val grid = activity.openAppsTab()
        // Three apps are expected before any is tapped.
        assertTrue(waitUntil { grid.adapter?.itemCount == 3 })
        // Taps the first and the third app, and the launches are expected in tap order.
        grid.tapItem(0)
        grid.tapItem(2)
        // app_type 2 opens as a deep link, the others natively.
        assertEquals(listOf("launch 111299001912 DEEP_LINK", "launch org.tizen.browser NATIVE_LAUNCH"),
            received(TV, 2) { it.startsWith("launch ") })
    }
}
