/*
 * Shared helpers for the cast tests: advancing the Robolectric main looper while real network
 * threads run, reading what the TvStandIn TVs logged, finding and connecting a TV by friendly name
 * through Connect SDK discovery, building media bytes and files, and picking up screens the app
 * started. Log lines in TvStandIn.received carry a "name: " prefix that tv strips, and the list is
 * shared with server threads, so it is read under its own lock. Every helper that waits goes
 * through waitFor, so main-thread callbacks keep being delivered while it blocks.
 */
package com.ralretra.tvcast.screenmirroring.cast

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.tv.TvStandIn
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs the main looper in 20 ms steps until cond holds (false after timeoutMs). */
fun waitFor(timeoutMs: Long = 10000, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Each round advances the paused main looper by 20 ms of its clock, then sleeps 20 ms of
        // real time so network threads can answer; waitFor(100) { false } therefore serves as a
        // plain pause of about that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return true
        Thread.sleep(20)
    }
    // One last check after the deadline, so a change that lands during the final sleep still
    // counts.
    return cond()
}

/** What the stand-in TV called who printed so far, without its name. */
fun tv(who: String): List<String> = synchronized(TvStandIn.received) {
    // filter and map build a new list inside the lock, so callers iterate a snapshot while servers
    // keep appending.
    TvStandIn.received.filter { it.startsWith("$who: ") }.map { it.removePrefix("$who: ") }
}

/** Waits until the TV printed a line matching cond, and returns it. */
fun tvLine(who: String, cond: (String) -> Boolean): String {
    // The failure message lists everything this TV got, which shows what arrived instead.
    assertTrue("$who did not receive it; it got ${tv(who)}", waitFor { tv(who).any(cond) })
    return tv(who).first(cond)
}

/** Finds the TV named name the way the device picker does (SSDP). */
fun discover(name: String): ConnectableDevice {
    val found = arrayOfNulls<ConnectableDevice>(1)
    // The latch opens on the first device with a matching name or when discovery finishes,
    // whichever comes first, and the wait is capped at 6 s so the test cannot hang.
    val done = CountDownLatch(1)
    val discovery = DiscoveryManager(5000)
    discovery.start(object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            if (device.friendlyName == name) {
                found[0] = device
                done.countDown()
            }
        }

        override fun onDiscoveryFinished(manager: DiscoveryManager) = done.countDown()
    })
    done.await(6, TimeUnit.SECONDS)
    // Discovery is stopped on every path before the result is checked.
    discovery.stop()
    assertNotNull("$name not found", found[0])
    return found[0]!!
}

fun connect(name: String): ConnectableDevice {
    val device = discover(name)
    CastManager.getInstance().connect(device)
    // A short fixed pause lets main-thread work queued by connect run before the caller sends
    // anything.
    waitFor(100) { false }
    return device
}

/** A file in the app's cache dir, as a file:// uri. */
fun mediaFile(name: String, bytes: ByteArray): Uri {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    // writeBytes replaces an existing file of the same name.
    file.writeBytes(bytes)
    return Uri.fromFile(file)
}

/** An MP4 header (ftyp + moov/mvhd) saying durationMs, padded to size bytes. */
fun mp4(durationMs: Int, size: Int = 4096): ByteArray {
    val out = ByteArrayOutputStream()
    val d = DataOutputStream(out)
    // ISO base media boxes: a 16-byte ftyp box, then a moov box of 8 + 108 bytes holding one
    // 108-byte mvhd of version 0 with zero creation and modification times and timescale 1000, so
    // the duration is in milliseconds.
    d.writeInt(16); d.writeBytes("ftypisom"); d.writeInt(0)
    d.writeInt(8 + 108); d.writeBytes("moov")
    d.writeInt(108); d.writeBytes("mvhd"); d.writeInt(0); d.writeInt(0); d.writeInt(0)
    d.writeInt(1000); d.writeInt(durationMs)
    // 28 mvhd bytes are written so far (8 header, 4 version/flags, 4 + 4 times, 4 timescale, 4
    // duration), so 80 zero bytes fill it to 108.
    d.write(ByteArray(108 - 28))
    // The header totals 132 bytes and is zero-padded to size; size must be at least 132, or the
    // negative array size throws.
    d.write(ByteArray(size - out.size()))
    return out.toByteArray()
}

/** The screen the app started last (checked to be cls), created and resumed. */
fun <T : Activity> startedScreen(from: Activity, cls: Class<T>): T = startedController(from, cls).get()

fun <T : Activity> startedController(from: Activity, cls: Class<T>): ActivityController<T> {
    // nextStartedActivity removes the intent it returns, so each started screen can be taken only
    // once.
    val intent = shadowOf(from).nextStartedActivity
    assertNotNull("no screen was started", intent)
    assertEquals(cls.name, intent.component!!.className)
    // Building from the app's own intent keeps its extras; setup() takes the activity through
    // create, start and resume.
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The row at position, after laying the list out. */
fun RecyclerView.row(position: Int): View {
    // Layout runs only when the holder is missing, at a fixed 1080x1920; a position that does not
    // fit there still has no holder, and the !! throws.
    if (findViewHolderForAdapterPosition(position) == null) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Compares the resource id Robolectric recorded when the drawable was created; a null drawable
 * never matches.
 */
fun Drawable?.isRes(id: Int): Boolean = this != null && shadowOf(this).createdFromResId == id
