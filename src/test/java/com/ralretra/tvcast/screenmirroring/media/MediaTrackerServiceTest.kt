/*
 * Starts MediaTrackerService under Robolectric and checks two behaviours. First, each row of its
 * foreground notification opens a picker or screen mirroring with isClickNoti set. Second, media
 * added after start yields one CHANNEL_NEW_MEDIA notification per item, and each notification's
 * content intent opens the matching viewer with click_noti set. The second test waits until
 * observers are registered on all three collections before adding rows. An item already present at
 * start must not be announced.
 */
package com.ralretra.tvcast.screenmirroring.media

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.waitFor
import com.ralretra.tvcast.screenmirroring.activities.ScreenMirrorActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewImageActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewVideoActivity
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaTrackerServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        FakeMediaStore.install()
    }

    @Test
    fun shortcutNotificationRowsOpenPickersAndScreenMirroring() {
        // startCommand(0, 1) passes no flags and start id 1. A started service is what posts the
        // foreground notification read next.
        val service = Robolectric.buildService(MediaTrackerService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // Inflating the RemoteViews gives a real view tree whose rows can be clicked. Their starts
        // are recorded on the application, not the service.
        val view = notification.contentView.apply(app, FrameLayout(app))
        val rows = mapOf(
            R.id.ln_video to VideoPickerActivity::class.java,
            R.id.ln_photo to ImagePickerActivity::class.java,
            R.id.ln_audio to AudioPickerActivity::class.java,
            R.id.ln_screen_mr to ScreenMirrorActivity::class.java,
        )
        for ((row, screen) in rows) {
            view.findViewById<View>(row).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // This flag marks each start as coming from the notification.
            assertTrue(started.getBooleanExtra("isClickNoti", false))
        }
    }

    @Test
    fun newMediaOfEachKindIsAnnouncedWithItsViewer() {
        // Added before the service starts, so it is the one video that must stay unannounced.
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "old.mp4", "video/mp4")
        Robolectric.buildService(MediaTrackerService::class.java).create().startCommand(0, 1)
        val resolver = shadowOf(app.contentResolver)
        val collections = listOf(FakeMediaStore.VIDEO, FakeMediaStore.IMAGES, FakeMediaStore.AUDIO)
        // Rows added before the observers exist could go unnoticed, so the test waits for all
        // three collections to be watched.
        assertTrue(waitFor { collections.all { resolver.getContentObservers(it).isNotEmpty() } })

        // add returns the new row's URI. Each announcement's intent data is looked up by this URI
        // to find the viewer it should open.
        val added = mapOf(
            FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "new.mp4", "video/mp4") to ViewVideoActivity::class.java,
            FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "new.jpg", "image/jpeg") to ViewImageActivity::class.java,
            FakeMediaStore.add(FakeMediaStore.AUDIO, "Music", "new.mp3", "audio/mpeg") to ViewAudioActivity::class.java,
        )
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun announced(): List<Notification> =
            nm.allNotifications.filter { it.channelId == MediaTrackerService.CHANNEL_NEW_MEDIA }
        assertTrue(waitFor { announced().size >= 3 })
        // A short pause lets any late extra announcement arrive before the exact count of 3 is
        // checked.
        Thread.sleep(200)
        assertEquals(3, announced().size) // the video present before the start is not announced
        for (n in announced()) {
            val intent = shadowOf(n.contentIntent).savedIntent
            assertEquals(added[intent.data], intent.component!!.className.let { Class.forName(it) })
            assertTrue(intent.getBooleanExtra("click_noti", false))
        }
        // The photo announcement is picked by its title so its viewer can be built from the same
        // intent.
        val image = shadowOf(announced().first { it.extras.getString(Notification.EXTRA_TITLE) == "New photo" }.contentIntent)
        val viewer = Robolectric.buildActivity(ViewImageActivity::class.java, image.savedIntent).setup().get()
        // A click listener on tv_cast shows the viewer loaded the photo from the notification's
        // intent.
        assertTrue(viewer.findViewById<View>(R.id.tv_cast).hasOnClickListeners()) // the photo is ready to cast
    }
}
