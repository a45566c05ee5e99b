package com.ralretra.tvcast.screenmirroring.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (ad breaks and billing answer on it) for a short while. */
fun idleMain(millis: Long = 3000) {
    var left = millis
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
        left -= 100
    }
}

/** The next activity the app started, waiting for it through ad breaks. */
fun nextStarted(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    repeat(50) {
        app.nextStartedActivity?.let { return it }
        idleMain(200)
    }
    val intent: Intent? = app.nextStartedActivity
    assertNotNull("no activity was started", intent)
    return intent!!
}

/** Whatever the app started, if anything, after the looper ran. */
fun startedAfterIdle(): Intent? {
    idleMain()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
}
