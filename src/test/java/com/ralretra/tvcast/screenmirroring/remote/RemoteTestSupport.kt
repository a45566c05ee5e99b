package com.ralretra.tvcast.screenmirroring.remote

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.google.android.material.tabs.TabLayout
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.RemoteTvActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn
import java.time.Duration

/** Runs the main looper (20 ms steps) until condition holds; false after timeoutMs. */
fun waitUntil(timeoutMs: Long = 8000, condition: () -> Boolean): Boolean {
    // The deadline is wall-clock time, not looper time, so an 8000 ms timeout covers the real
    // sleeps as well as the idled steps. The condition is checked once more after the deadline so
    // a last-moment change still counts.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

fun idleMain(millis: Long = 300) {
    // The condition is never true, so this always spends the full millis pumping the looper and
    // sleeping.
    waitUntil(millis) { false }
}

/** What the stand-in TV called who has received so far (its printed commands, without the name). */
fun tvReceived(who: String): List<String> {
    val prefix = "$who: "
    // Filters while holding the received list's monitor, so code that appends under the same lock
    // cannot change the list mid-copy. For who "Roku", "Roku: play" becomes "play".
    synchronized(TvStandIn.received) {
        return TvStandIn.received.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
    }
}

/** Waits until the TV called who has received at least count commands matching filter; returns them. */
fun received(who: String, count: Int, filter: (String) -> Boolean): List<String> {
    // A further 100 ms of idling after the wait lets later matches arrive, so the returned list
    // can hold more than count entries.
    waitUntil { tvReceived(who).count(filter) >= count }
    idleMain(100)
    return tvReceived(who).filter(filter)
}

fun connectTv(ip: String, name: String, manufacturer: String, serviceId: String) {
    CastManager.getInstance().connect(ConnectableDevice(ip, name, manufacturer, serviceId, null))
    idleMain(100)
}

fun disconnectTv() {
    CastManager.getInstance().disconnect()
    idleMain(100)
}

fun setPremium(premium: Boolean) {
    Prefs(RuntimeEnvironment.getApplication()).premium = premium
}

fun openRemote(): RemoteTvActivity {
    val activity = Robolectric.buildActivity(RemoteTvActivity::class.java).setup().get()
    idleMain()
    return activity
}

fun RemoteTvActivity.click(vararg ids: Int) {
    ids.forEach { findViewById<View>(it).performClick() }
}

fun RemoteTvActivity.openAppsTab(): RecyclerView {
    // Tab index 1 is the apps tab. Idling lets the tab switch lay out the grid before it is looked
    // up.
    findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
    idleMain()
    return findViewById(R.id.rv_channel)
}

/** Taps the grid item at position once the grid has laid it out. */
fun RecyclerView.tapItem(position: Int) {
    assertTrue("item $position not shown", waitUntil {
        findViewHolderForAdapterPosition(position) != null
    })
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

private fun View.touch(action: Int, downTime: Long, time: Long, x: Float, y: Float) {
    // Metastate is 0. Every event shares downTime so the view sees one gesture, and each event is
    // recycled after dispatch.
    val event = MotionEvent.obtain(downTime, time, action, x, y, 0)
    dispatchTouchEvent(event)
    event.recycle()
}

/** A quick finger move of (dx, dy) pixels across the view. */
fun View.swipe(dx: Float, dy: Float) {
    val down = SystemClock.uptimeMillis()
    // With dx = 200 the finger goes 300 → 400 → 500 over 40 ms and lifts at 50 ms, which makes a
    // short, fast move.
    touch(MotionEvent.ACTION_DOWN, down, down, 300f, 300f)
    touch(MotionEvent.ACTION_MOVE, down, down + 20, 300f + dx / 2, 300f + dy / 2)
    touch(MotionEvent.ACTION_MOVE, down, down + 40, 300f + dx, 300f + dy)
    touch(MotionEvent.ACTION_UP, down, down + 50, 300f + dx, 300f + dy)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}

fun View.tap() {
    val down = SystemClock.uptimeMillis()
    touch(MotionEvent.ACTION_DOWN, down, down, 300f, 300f)
    touch(MotionEvent.ACTION_UP, down, down + 50, 300f, 300f)
    // A single tap is confirmed once the double-tap timeout has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}

fun View.doubleTap() {
    val down = SystemClock.uptimeMillis()
    touch(MotionEvent.ACTION_DOWN, down, down, 300f, 300f)
    touch(MotionEvent.ACTION_UP, down, down + 30, 300f, 300f)
    // The second press starts 100 ms after the first. That is inside the default 300 ms double-tap
    // timeout, so the two taps count as one double tap.
    touch(MotionEvent.ACTION_DOWN, down + 100, down + 100, 300f, 300f)
    touch(MotionEvent.ACTION_UP, down + 100, down + 130, 300f, 300f)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}
