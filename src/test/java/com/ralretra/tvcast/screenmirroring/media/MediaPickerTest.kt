/*
 * Drives the video, image and audio picker screens under Robolectric using rows added to
 * FakeMediaStore. Each test adds rows, opens a picker and waits for its lists, because they fill
 * asynchronously. Tapping an album starts ListImageByAlbumActivity, so the test reads the next
 * started intent and builds that activity from it. The permission test checks that each picker
 * requests only its own READ_MEDIA_* permission. It also checks that a denial shows a dialog whose
 * button opens this app's details page in Settings.
 */
package com.ralretra.tvcast.screenmirroring.media

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.waitFor
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ListImageByAlbumActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvVideoAdapter
import com.ralretra.tvcast.screenmirroring.cast.row
import com.removetv.universal.tvremotecontrol.adapter.RvImageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {
    /**
     * Used both to grant permissions through its shadow and to build the expected settings URI
     * from its package name.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Runs before every test, so the pickers built afterwards read the rows that the test
        // adds.
        FakeMediaStore.install()
    }

    /**
     * The permission is granted before the activity is built. The setup pass (create, start,
     * resume) then finds it granted and loads media instead of asking for it.
     */
    private fun <T : Activity> open(cls: Class<T>, permission: String): T {
        shadowOf(app).grantPermissions(permission)
        return Robolectric.buildActivity(cls).setup().get()
    }

    /**
     * Gives 0 while the adapter is still unset, so waitFor can poll before loading ends instead of
     * failing on a null.
     */
    private fun count(activity: Activity, id: Int) =
        activity.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Each call consumes one recorded start, and returns null once none is left.
     */
    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun videoPickerListsVideosAndItsAlbumOpensOnlyItsVideos() {
        // Three videos in two folders plus one image. The picker should show 3 videos and 2 albums
        // (Camera, Movies), with the jpeg left out of both.
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "a.mp4", "video/mp4", durationMs = 65000)
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "b.mp4", "video/mp4")
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Movies", "c.mp4", "video/mp4")
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "photo.jpg", "image/jpeg") // not a video
        val picker = open(VideoPickerActivity::class.java, Manifest.permission.READ_MEDIA_VIDEO)
        // The list fills off the main flow, so the count is polled rather than read once.
        assertTrue(waitFor { count(picker, R.id.rv_videos) == 3 })
        assertEquals(2, count(picker, R.id.rv_albums))
        assertEquals(View.GONE, picker.findViewById<View>(R.id.tv_empty).visibility)

        picker.findViewById<View>(R.id.ln_album).performClick()
        val albums = picker.findViewById<RecyclerView>(R.id.rv_albums)
        // The test does not assume an album order, so it searches the two rows for the one named
        // Movies.
        val movies = (0 until 2).first { albums.row(it).findViewById<android.widget.TextView>(R.id.tv_name).text == "Movies" }
        clickItem(albums, movies)
        // An album tap starts a separate activity instead of showing the album in place.
        val intent = nextStarted(picker)!!
        assertEquals(ListImageByAlbumActivity::class.java.name, intent.component!!.className)

        // Built from the picker's own intent, so its extras decide the content. Movies holds one
        // video, so the screen shows RvVideoAdapter with 1 item and the title Videos.
        val album = Robolectric.buildActivity(ListImageByAlbumActivity::class.java, intent).setup().get()
        val rv = album.findViewById<RecyclerView>(R.id.rv_images)
        assertTrue(rv.adapter is RvVideoAdapter)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("Videos", album.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        // Switches back from albums to the full list before tapping the first video.
        picker.findViewById<View>(R.id.ln_all).performClick() // with no TV a tap opens the device picker
        clickItem(picker.findViewById(R.id.rv_videos), 0)
        assertEquals(DevicePickerActivity::class.java.name, nextStarted(picker)!!.component!!.className)
    }

    @Test
    fun imagePickerAlbumOpensPhotosEvenAfterAVideoAlbum() {
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "1.jpg", "image/jpeg")
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Screenshots", "2.png", "image/png")
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "3.jpg", "image/jpeg")
        // isVideo is static, so it outlives screens. It is left true here to check that the image
        // picker resets it; otherwise the album would use the video adapter.
        ListImageByAlbumActivity.isVideo = true // as left by a video album opened before
        val picker = open(ImagePickerActivity::class.java, Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(waitFor { count(picker, R.id.rv_images) == 3 })
        assertEquals(2, count(picker, R.id.rv_albums))

        picker.findViewById<View>(R.id.ln_album).performClick()
        val albums = picker.findViewById<RecyclerView>(R.id.rv_albums)
        val camera = (0 until 2).first { albums.row(it).findViewById<android.widget.TextView>(R.id.tv_name).text == "Camera" }
        clickItem(albums, camera)
        // Camera holds 1.jpg and 3.jpg, so the album shows 2 photos; Screenshots holds only 2.png.
        val album = Robolectric.buildActivity(ListImageByAlbumActivity::class.java, nextStarted(picker)).setup().get()
        val rv = album.findViewById<RecyclerView>(R.id.rv_images)
        assertTrue(rv.adapter is RvImageAdapter)
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("Photos", album.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun eachPickerAsksForItsOwnMediaPermissionAndADenialLeadsToSettings() {
        // Each picker is paired with the one permission it must ask for.
        val cases = listOf(
            VideoPickerActivity::class.java to Manifest.permission.READ_MEDIA_VIDEO,
            ImagePickerActivity::class.java to Manifest.permission.READ_MEDIA_IMAGES,
            AudioPickerActivity::class.java to Manifest.permission.READ_MEDIA_AUDIO,
        )
        for ((cls, permission) in cases) {
            // Nothing is granted here, so setup leads the picker to issue a permission request.
            val picker = Robolectric.buildActivity(cls).setup().get()
            val request = shadowOf(picker).lastRequestedPermission
            assertEquals(cls.simpleName, listOf(permission), request.requestedPermissions.toList())
            // Robolectric does not answer the request itself, so the denial is fed back with the
            // request's own code and permissions.
            picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.btnGo).performClick()
            val settings = nextStarted(picker)!!
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            // The URI is "package:" plus the app's package name, so Settings opens this app's
            // details page.
            assertEquals("package:" + app.packageName, settings.dataString)
        }
    }
}
