package com.ralretra.tvcast.screenmirroring.remote

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.fragment.RemoteRokuFragment
import com.ralretra.tvcast.screenmirroring.fragment.TextInputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class RemoteRokuTest {
    /**
     * The TV records requests under this name, which is also the name given to connectTv.
     */
    private val TV = "Living Room Roku"
    private lateinit var tv: TvStandIn

    @Before
    fun setUp() {
        tv = TvStandIn.startAll()
        connectTv("127.0.0.2", TV, "Roku", "Roku")
        setPremium(true)
    }

    @After
    fun tearDown() {
        disconnectTv()
        tv.stop()
    }

    /**
     * Waits for the first count keypress requests and strips the path prefix, leaving Roku key
     * names such as Home or Lit_a.
     */
    private fun keys(count: Int) =
        received(TV, count) { it.startsWith("POST /keypress/") }.map { it.removePrefix("POST /keypress/") }

    @Test
    fun rokuRemoteSendsEveryKeyToTheTv() {
        val activity = openRemote()
        assertEquals(activity.getString(R.string.remote_for_roku),
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is RemoteRokuFragment })

        // Each keypress is its own request, so each is awaited before the next press.
        val presses = listOf(R.id.ib_power to "PowerOff", R.id.ib_home to "Home", R.id.ib_back to "Back",
            R.id.ib_info to "Info", R.id.ib_replay to "InstantReplay", R.id.ib_prev to "Rev",
            R.id.ib_play_pause to "Play", R.id.ib_next to "Fwd", R.id.ib_mute to "VolumeMute",
            R.id.ib_input to "InputTuner", R.id.btn_volume_up to "VolumeUp",
            R.id.btn_volume_down to "VolumeDown", R.id.up_button to "Up", R.id.down_button to "Down",
            R.id.left_button to "Left", R.id.right_button to "Right", R.id.ok_button to "Select")
        // After the press at index i, exactly i + 1 keypresses must exist, and the last one must
        // be this key.
        presses.forEachIndexed { i, (id, key) ->
            activity.click(id)
            assertEquals(key, keys(i + 1).last())
        }
    }

    @Test
    fun rokuTouchpadSwipesAndDoubleTapMoveTheTvFocus() {
        val activity = openRemote()
        activity.click(R.id.ib_touchpad)
        val pad = activity.findViewById<View>(R.id.iv_touchpad)
        assertEquals(View.VISIBLE, pad.visibility)
        // Select comes from a double tap here, not the single tap the LG and Samsung tests use.
        val gestures = listOf<Pair<() -> Unit, String>>({ pad.swipe(300f, 0f) } to "Right",
            { pad.swipe(-300f, 0f) } to "Left", { pad.swipe(0f, -300f) } to "Up",
            { pad.swipe(0f, 300f) } to "Down", { pad.doubleTap() } to "Select")
        gestures.forEachIndexed { i, (gesture, key) ->
            gesture()
            assertEquals(key, keys(i + 1).last())
        }
    }

    @Test
    fun rokuKeyboardTypesEachCharacterOnTheTv() {
        val activity = openRemote()
        activity.click(R.id.ib_keyboard)
        // The dialog fragment is added through a transaction, so the main looper is idled before
        // looking it up.
        idleMain()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TextInputDialog>().single()
        val box = dialog.requireView().findViewById<EditText>(R.id.text_box)
        // Each appended character goes out as Lit_ followed by that character, including the
        // space.
        listOf("a" to "Lit_a", " " to "Lit_ ", "b" to "Lit_b").forEachIndexed { i, (typed, key) ->
            box.append(typed)
            assertEquals(key, keys(i + 1).last())
        }
    }

    @Test
    fun rokuSpokenTextIsTypedCharacterByCharacterWithoutABareLit() {
        val activity = openRemote()
        activity.click(R.id.ib_mic)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // "hi you&" has seven characters, so seven Lit_ keys are expected.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hi you&"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        // In order, and no bare "Lit_" first.
        assertEquals(listOf("Lit_h", "Lit_i", "Lit_ ", "Lit_y", "Lit_o", "Lit_u", "Lit_&"), keys(7))
    }

    @Test
    fun rokuAppsTabListsTheTvChannelsAndLaunchesTheTappedOne() {
        val activity = openRemote()
        val grid = activity.openAppsTab()
        // Five channels are expected from the TV.
        assertTrue(waitUntil { grid.adapter?.itemCount == 5 })
        grid.tapItem(1)
        // The channel at index 1 launches with id 837.
        assertEquals(listOf("POST /launch/837"), received(TV, 1) { it.startsWith("POST /launch/") })
    }

    @Test
    fun rokuAppsTabWithTheRokuSwitchedOffStaysEmptyAndTheAppGoesOn() {
        // The main thread's crash handler is swapped for one that collects the exceptions, so a
        // crash fails the test instead of ending the run.
        val main = Thread.currentThread()
        val crashes = mutableListOf<Throwable>() // what ends the app on a phone
        val before = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val grid = openRemote().openAppsTab()
            assertTrue(waitUntil { grid.adapter?.itemCount == 5 })
            // Only the Roku part of TvStandIn is stopped, so both the launch and the next channel
            // listing find no TV.
            tv.roku.stop()
            grid.tapItem(1) // the launch fails
            idleMain(1000)
            val again = openRemote().openAppsTab()
            idleMain(1000)
            // A listing with the Roku off must leave the grid empty.
            assertEquals(0, again.adapter!!.itemCount)
        } finally {
            // Restored in finally, so later tests keep the normal handler even if an assertion
            // fails.
            main.uncaughtExceptionHandler = before
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withNoTvConnectedAKeyOpensTheDevicePicker() {
        // Disconnects before the remote opens; tearDown's later disconnect runs again on an
        // already empty connection.
        disconnectTv()
        val activity = openRemote()
        activity.click(R.id.ib_home)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DevicePickerActivity::class.java.name, started?.component?.className)
        // Idling first gives any keypress a chance to reach the TV before the test checks that
        // none did.
        idleMain()
        assertTrue(tvReceived(TV).none { it.startsWith("POST /keypress/") })
    }

    @Test
    fun sixthPressOfAFreeUserOpensThePremiumDialogAndSendsNothing() {
        // As a free user, the first five presses go through.
        setPremium(false)
        val activity = openRemote()
        repeat(5) { activity.click(R.id.ib_home) }
        assertEquals(5, keys(5).size)
        // No dialog may be showing after only five presses.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        activity.click(R.id.ib_home)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(activity.getString(R.string.remotes_are_over),
            dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        idleMain()
        // The sixth press must send nothing, so the TV still holds exactly five keypresses.
        assertEquals(5, tvReceived(TV).count { it.startsWith("POST /keypress/") })
    }
}
