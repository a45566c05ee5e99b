package com.ralretra.tvcast.screenmirroring.media

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.waitFor
import com.ralretra.tvcast.screenmirroring.activities.CastToTvActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlImageOnlineActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlsImageActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ListImageByAlbumActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewVideoActivity
import com.ralretra.tvcast.screenmirroring.cast.connect
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.row
import com.ralretra.tvcast.screenmirroring.cast.startedController
import com.ralretra.tvcast.screenmirroring.cast.startedScreen
import com.ralretra.tvcast.screenmirroring.cast.tv
import com.ralretra.tvcast.screenmirroring.cast.tvLine
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.tv.TvStandIn

/** Tapping phone media and samples casts them to the stand-in's "Bedroom TV" (DLNA, 127.0.0.3). */
@RunWith(RobolectricTestRunner::class)
class MediaCastTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tv = "Bedroom TV"
    private lateinit var tvs: TvStandIn

    @Before
    fun setUp() {
        FakeMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // control screens ask otherwise
        System.setProperty("ssdp.address", "127.0.0.1")
        tvs = TvStandIn.startAll()
        // With a TV already connected, taps cast straight away rather than opening the device
        // picker.
        connect(tv)
    }

    @After
    fun tearDown() {
        CastManager.getInstance().disconnect()
        waitFor(100) { false }
        tvs.stop()
    }

    private fun <T : Activity> picker(cls: Class<T>, permission: String, list: Int, n: Int): T {
        // Granted before the activity is built, so the picker can read the store as soon as it
        // starts.
        shadowOf(app).grantPermissions(permission)
        val picker = Robolectric.buildActivity(cls).setup().get()
        // Waits for exactly n rows; an item from the wrong collection would change the count and
        // time out.
        assertTrue(waitFor { picker.findViewById<RecyclerView>(list).adapter!!.itemCount == n })
        return picker
    }

    /**
     * Works only while the adapter is a ListAdapter of Media; currentList order matches adapter
     * positions, so an index found here can be clicked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun items(rv: RecyclerView) =
        (rv.adapter as androidx.recyclerview.widget.ListAdapter<Media, *>).currentList

    /** The TV was told to play the served file [name] and fetched all its [bytes]. */
    private fun tvPlayed(name: String, bytes: Int) {
        tvLine(tv) { it.startsWith("SetAVTransportURI http://127.0.0.1:") && it.contains("/$name") }
        // The full byte count shows the TV read the whole file through that server.
        tvLine(tv) { it == "fetched $bytes bytes from " + tvs.bedroomTv.uri() }
    }

    @Test
    fun fourFreeVideoCastsThenTheUpgradeDialog() {
        // a.mp4 lasts 65 000 ms, shown as 01:05 in the queue; b.mp4 lasts 5 000 ms.
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "a.mp4", "video/mp4", 3000, 65000)
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "b.mp4", "video/mp4", 3000, 5000)
        val picker = picker(VideoPickerActivity::class.java, Manifest.permission.READ_MEDIA_VIDEO, R.id.rv_videos, 2)
        val rv = picker.findViewById<RecyclerView>(R.id.rv_videos)
        // The picker's order is not fixed here, so positions are looked up by name; with two rows
        // the other one is 1 - a.
        val a = items(rv).indexOfFirst { it.name == "a.mp4" }
        clickItem(rv, a)
        val controller = startedController(picker, CastControlVideoActivity::class.java)
        val screen = controller.get()
        tvPlayed("a.mp4", 3000)
        val queue = screen.findViewById<RecyclerView>(R.id.rv_queue)
        assertTrue(waitFor { queue.adapter?.itemCount == 2 }) // attached after 1.5 s
        // The queue keeps the picker's order, so queue row a is a.mp4.
        assertEquals("01:05", queue.row(a).findViewById<TextView>(R.id.tv_duration).text.toString())
        val turned = controller.recreate().get() // a rotation keeps the queue
        assertTrue(waitFor { turned.findViewById<RecyclerView>(R.id.rv_queue).adapter?.itemCount == 2 })
        // Next would cast b.mp4, but the screen is destroyed first, so that cast never reaches the
        // TV.
        turned.findViewById<View>(R.id.iv_next).performClick()
        controller.pause().stop().destroy() // left before next's cast goes out
        waitFor(600) { false }

        // Three casts of b.mp4, each opening the video control screen; with a.mp4 that makes four.
        repeat(3) {
            clickItem(rv, 1 - a)
            assertEquals(CastControlVideoActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        }
        fun casts() = tv(tv).count { it.startsWith("SetAVTransportURI") }
        // 1 + 3 = 4 SetAVTransportURI lines; the next button's cast is not among them.
        assertTrue(waitFor { casts() == 4 })
        clickItem(rv, a) // the fifth
        val dialog = ShadowDialog.getLatestDialog()
        // The fifth tap only shows the upgrade dialog: even after 500 ms no screen is started and
        // the TV still has four casts.
        assertTrue(dialog.isShowing)
        waitFor(500) { false }
        assertEquals(null, shadowOf(picker).nextStartedActivity)
        assertEquals(4, casts())
        dialog.findViewById<View>(R.id.ln_update_pro).performClick()
        // ln_update_pro leads to a purchase screen, matched by the .Iap part of its class name.
        assertTrue(shadowOf(picker).nextStartedActivity.component!!.className.contains(".Iap"))

        Prefs(app).premium = true // a purchase ends the quota
        // With premium, the same fifth cast opens the control screen again.
        clickItem(rv, a)
        assertEquals(CastControlVideoActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun photoFromAnAlbumIsCastAndPagedOnTheImageScreen() {
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "1.jpg", "image/jpeg", 1500)
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Camera", "2.jpg", "image/jpeg", 2500)
        // Three images in two folders give two albums: Camera with two images, Screenshots with
        // one.
        FakeMediaStore.add(FakeMediaStore.IMAGES, "Screenshots", "3.png", "image/png", 500)
        val picker = picker(ImagePickerActivity::class.java, Manifest.permission.READ_MEDIA_IMAGES, R.id.rv_albums, 2)
        val albums = picker.findViewById<RecyclerView>(R.id.rv_albums)
        // Album order is not fixed, so Camera's position is found from its row text.
        val camera = (0 until 2).first { albums.row(it).findViewById<TextView>(R.id.tv_name).text == "Camera" }
        clickItem(albums, camera)
        val album = startedScreen(picker, ListImageByAlbumActivity::class.java)
        val rv = album.findViewById<RecyclerView>(R.id.rv_images)
        val two = items(rv).indexOfFirst { it.name == "2.jpg" }
        clickItem(rv, two)
        val controller = startedController(album, CastControlsImageActivity::class.java)
        tvPlayed("2.jpg", 2500)
        val pager = controller.get().findViewById<ViewPager2>(R.id.vpImage)
        assertEquals(2, pager.adapter!!.itemCount)
        // The pager opens on the tapped photo, at the index it had in the album list.
        assertEquals(two, pager.currentItem)

        val turned = controller.recreate().get() // a rotation keeps the queue
        assertEquals(2, turned.findViewById<ViewPager2>(R.id.vpImage).adapter!!.itemCount)
        // Paging to the other photo is what would start a new cast.
        turned.findViewById<ViewPager2>(R.id.vpImage).currentItem = 1 - two
        controller.pause().stop().destroy() // left before the swipe's cast goes out
        waitFor(500) { false }

        // imageQueue is a shared static list, set here directly to the album's items.
        CastControlsImageActivity.imageQueue = ArrayList(items(rv))
        val unplaced = Robolectric.buildActivity(CastControlsImageActivity::class.java).setup().get()
        // Built without the album's intent, the screen has the queue but no position, and it shows
        // item 0.
        assertEquals(0, unplaced.findViewById<ViewPager2>(R.id.vpImage).currentItem)
    }

    @Test
    fun audioPickerListsAudiosAndATapCastsOne() {
        FakeMediaStore.add(FakeMediaStore.AUDIO, "Music", "song.mp3", "audio/mpeg", 4000, 200000)
        // This file sits in the video collection, so the audio picker must leave it out and list
        // one row.
        FakeMediaStore.add(FakeMediaStore.VIDEO, "Music", "clip.mp4", "video/mp4") // not an audio
        val picker = picker(AudioPickerActivity::class.java, Manifest.permission.READ_MEDIA_AUDIO, R.id.rv_audios, 1)
        val row = picker.findViewById<RecyclerView>(R.id.rv_audios).row(0)
        // 200 000 ms is 3 min 20 s.
        assertEquals("03:20", row.findViewById<TextView>(R.id.tv_duration).text.toString())
        // Clicked directly, without clickItem's idle; the waiting inside tvPlayed runs the looper
        // instead.
        row.performClick()
        tvPlayed("song.mp3", 4000)
        waitFor(2000) { false } // the TV reports playing before the screen shows
        val screen = startedScreen(picker, CastControlAudioActivity::class.java)
        assertEquals("song.mp3", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue("loader stays over the controls", waitFor(2000) { !screen.findViewById<View>(R.id.loader).isShown })
    }

    @Test
    fun viewedVideoIsCastOnlyForPremium() {
        // The viewer is opened with the store row's content uri in a VIEW intent.
        val uri = FakeMediaStore.add(FakeMediaStore.VIDEO, "Camera", "v.mp4", "video/mp4", 1000)
        val viewer = Robolectric.buildActivity(ViewVideoActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        viewer.findViewById<View>(R.id.tv_cast).performClick()
        // Without premium the cast button leads to a purchase screen.
        assertTrue(shadowOf(viewer).nextStartedActivity.component!!.className.contains(".Iap"))
        Prefs(app).premium = true
        viewer.findViewById<View>(R.id.tv_cast).performClick()
        // With premium the control screen starts and the whole file is served to the TV.
        startedScreen(viewer, CastControlVideoActivity::class.java)
        tvPlayed("v.mp4", 1000)
    }

    @Test
    fun castToTvImageSampleIsCastAndItsScreenPagesTheSamples() {
        val home = Robolectric.buildActivity(CastToTvActivity::class.java).setup().get()
        // Taps sample 2 of the online images.
        clickItem(home.findViewById(R.id.rv_images_online), 2)
        val controller = startedController(home, CastControlImageOnlineActivity::class.java)
        val screen = controller.get()
        // The TV is sent the sample's own URL, not a local server address as with phone files.
        val url = CastControlImageOnlineActivity.imageQueue[2].url
        tvLine(tv) { it.startsWith("SetAVTransportURI $url") }
        val pager = screen.findViewById<ViewPager2>(R.id.vpImage)
        // Six samples are in the pager, and it opens on the tapped one.
        assertEquals(6, pager.adapter!!.itemCount)
        assertEquals(2, pager.currentItem)
        val turned = controller.recreate().get() // a rotation keeps the samples
        assertEquals(6, turned.findViewById<ViewPager2>(R.id.vpImage).adapter!!.itemCount)
    }
}
