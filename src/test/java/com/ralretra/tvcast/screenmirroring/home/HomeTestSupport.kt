/*
 * Advances the main looper and hands out started screens in start order across ad breaks, with
 * pending holding intents already drained but not yet asked for.
 */
package com.ralretra.tvcast.screenmirroring.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (ad breaks and billing answer on it) for a short while. */
fun idleMain(millis: Long = 3000) {
    // Works in 100 ms steps with a 5 ms real sleep; a length that is not a multiple of 100 rounds
    // up, e.g. 150 becomes two steps.
    var left = millis
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
        left -= 100
    }
}

private val pending = ArrayDeque<Intent>()
private var pendingApp: Any? = null

/** Moves what the app started into [pending] in start order, leaving out permission prompts. */
private fun drainStarted() {
    // A new application means a new test, so intents left over from the previous one are dropped.
    if (pendingApp !== RuntimeEnvironment.getApplication()) pending.clear()
    pendingApp = RuntimeEnvironment.getApplication()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // nextStartedActivity hands out the newest intent first, hence the reversal.
    val fresh = generateSequence { app.nextStartedActivity }.toList().asReversed()
    pending.addAll(fresh.filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" })
}

/** The next activity the app started, waiting for it through ad breaks. */
fun nextStarted(): Intent {
    // Up to 50 rounds of 200 ms, about 10 s of looper time, before failing.
    repeat(50) {
        drainStarted()
        pending.removeFirstOrNull()?.let { return it }
        idleMain(200)
    }
    throw AssertionError("no activity was started")
}

/** Whatever the app started next, if anything, after the looper ran. */
fun startedAfterIdle(): Intent? {
    idleMain()
    drainStarted()
    return pending.removeFirstOrNull()
}

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
}
