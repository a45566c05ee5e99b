/*
 * Pins down small casting rules through the app's own objects: CastManager.mediaKind folds three
 * styles of type string into video, audio or image, Format.time renders milliseconds, playing
 * local media with nothing connected routes to the device picker, and remote keys reach only a
 * Roku. The key test runs real discovery against TvStandIn.startAll() on loopback and reads back
 * what each TV logged, always disconnecting and stopping the TVs in finally.
 */
package com.ralretra.tvcast.screenmirroring.cast

import android.net.Uri
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.CastToTvActivity
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Format
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class CastRulesTest {

    @Test
    fun mediaKindFollowsAllThreeTypeConventions() {
        // Three forms are covered: full MIME types, bare kind words, and file extensions.
        val cases = mapOf(
            "video/mp4" to "video", "audio/mpeg" to "audio", "image/jpeg" to "image", // MediaStore, samples
            "video" to "video", "audio" to "audio", "image" to "image", // openmedia
            "mp4" to "video", "m3u8" to "video", "webm" to "video", // web
        )
        // The type string doubles as the assertion message, so a failure names the case that
        // broke.
        cases.forEach { (type, kind) -> assertEquals(type, kind, CastManager.mediaKind(type)) }
    }

    @Test
    fun timeIsMinutesAndSecondsThenHours() {
        // Under one second truncates to 00:00; the hour field appears only from 3 600 000 ms and
        // is not zero-padded, e.g. 7 384 000 ms is 2 h 3 min 4 s.
        assertEquals("00:00", Format.time(999))
        assertEquals("01:05", Format.time(65_000))
        assertEquals("59:59", Format.time(3_599_000))
        assertEquals("1:00:00", Format.time(3_600_000))
        assertEquals("2:03:04", Format.time(7_384_000))
    }

    @Test
    fun castingWithoutATvOpensTheDevicePicker() {
        // CastManager is one shared instance, so disconnecting first is what makes this the no-TV
        // case.
        CastManager.getInstance().disconnect()
        val activity = Robolectric.buildActivity(CastToTvActivity::class.java).setup().get()
        val media = Media(1, Uri.parse("file:///sdcard/a.mp4"), "/sdcard/a.mp4", "a.mp4", size = "1", mimeType = "video/mp4",
            width = null, height = null, date = "")
        CastManager.getInstance().playLocalMedia(activity, listOf(media), 0)
        assertEquals(DevicePickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rokuKeysGoOnlyToARokuAndASpokenSpaceArrivesOnce() {
        System.setProperty("ssdp.address", "127.0.0.1")
        val tvs = TvStandIn.startAll()
        try {
            connect("Bedroom TV")
            CastClient.sendRemoteKey(RokuKey.HOME)
            connect("Living Room Roku")
            CastClient.sendRemoteKey(RokuKey.LIT_ + "%20")
            CastClient.sendRemoteKey(RokuKey.VOLUME_UP)
            // Waiting for two keypresses and then comparing them as a set proves exactly one Lit_
            // and one VolumeUp reached the Roku; the %20 is logged decoded as a trailing space.
            assertTrue(waitFor { tv("Living Room Roku").count { it.startsWith("POST /keypress") } == 2 })
            assertEquals(setOf("POST /keypress/Lit_ ", "POST /keypress/VolumeUp"),
                tv("Living Room Roku").filter { it.startsWith("POST /keypress") }.toSet())
            // Searches every TV's log, not just the Roku's, so the Home key sent while Bedroom TV
            // was connected reached no TV at all.
            assertTrue(TvStandIn.received.none { it.contains("/keypress/Home") })
        } finally {
            CastManager.getInstance().disconnect()
            tvs.stop()
        }
    }
}
