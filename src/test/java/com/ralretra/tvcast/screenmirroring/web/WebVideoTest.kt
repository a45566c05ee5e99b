/*
 * Robolectric tests of how the browser screen collects playable videos from pages and from YouTube
 * and Vimeo addresses. A local WebPages instance on port 8090 answers the requests, and the
 * youtube and vimeo base-URL properties point at it. Each test opens pages or feeds sub-resource
 * requests through the helpers and waits on the main looper. It then taps the video-list icon and
 * checks the MediaModel list passed to ListVideoOnlineActivity, or the dialog shown when nothing
 * was found. setUp starts the server and sets the properties before building the activity, and
 * tearDown stops the activity before the server.
 */
package com.ralretra.tvcast.screenmirroring.web

import android.view.View
import android.widget.TextView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.activities.web.ListVideoOnlineActivity
import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.tv.WebPages

@RunWith(RobolectricTestRunner::class)
class WebVideoTest {
    private val site = "http://127.0.0.1:8090"
    private lateinit var pages: WebPages
    private lateinit var controller: ActivityController<BrowserActivity>
    private val browser get() = controller.get()

    @Before
    fun setUp() {
        pages = WebPages(8090).apply { start() }
        // Set before the activity is built. The expected stream and thumbnail URLs below all begin
        // with site.
        System.setProperty("youtube.base.url", site)
        System.setProperty("vimeo.base.url", site)
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        idleMain()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        pages.stop()
    }

    /**
     * The `!!` fails the test at once if the view model's list was never set.
     */
    private fun found() = browser.webViewViewModel.videoLiveDataList.value!!.size

    /** Taps the video-list icon: the videos handed to the list screen, or null if none opened. */
    private fun tapVideoList(): List<MediaModel>? {
        browser.findViewById<View>(R.id.ivVideoList).performClick()
        // Null when the tap started no activity, which is what an empty list does (see
        // emptyListShowsNoResourcesDialog).
        val intent = shadowOf(browser).nextStartedActivity ?: return null
        assertEquals(ListVideoOnlineActivity::class.java.name, intent.component!!.className)
        // Sorting by URL makes the assertions independent of the order in which videos were found.
        return intent.getParcelableArrayListExtra<MediaModel>("videos")!!.sortedBy { it.url }
    }

    @Test
    fun directMediaUrlsAreListed_segmentsImagesAndVimeoFilesAreNot() {
        browser.visit("$site/page.html")
        browser.request("$site/media/page-clip.mp4")
        browser.request("$site/media/page-live.m3u8")
        browser.request("$site/media/page-live-0.ts")
        browser.request("$site/vimeo/clip.mp4")
        browser.request("$site/thumbs/100001_640.jpg")
        idleMain()
        val videos = tapVideoList()!!
        // Only the .mp4 and .m3u8 page resources count: the .ts segment, the jpg thumbnail and the
        // mp4 under /vimeo/ are left out. Sorting by URL puts page-clip before page-live.
        assertEquals(listOf("$site/media/page-clip.mp4" to "mp4", "$site/media/page-live.m3u8" to "m3u8"),
            videos.map { it.url to it.mediaType })
    }

    @Test
    fun youtubeWatchUrlAddsItsStreams() {
        browser.visit("https://www.youtube.com/watch?v=abcDEF12345")
        // The streams arrive through HTTP callbacks, so the test polls until both are in.
        assertTrue(waitFor { found() == 2 })
        val videos = tapVideoList()!!
        assertEquals(listOf("360P : Stand-in video abcDEF12345", "720P : Stand-in video abcDEF12345"),
            videos.map { it.mediaTitle })
        assertEquals("$site/media/abcDEF12345-18.mp4", videos[0].url)
        assertEquals("mp4", videos[0].mediaType)
        assertEquals("$site/vi/abcDEF12345/hqdefault.jpg", videos[0].thumbUrl)
    }

    @Test
    fun vimeoUrlAddsEachQuality() {
        shadowOf(browser.webView).webViewClient.doUpdateVisitedHistory(browser.webView, "https://vimeo.com/100002", false)
        // The main looper is not idled here, so a result posted to it cannot run yet. The count
        // stays 0 unless the list was changed directly from the network thread.
        Thread.sleep(1000) // the streams arrive on a network thread while the main thread is busy
        assertEquals("the list changed off the main thread", 0, found())
        assertTrue(waitFor { found() == 4 })
        val videos = tapVideoList()!!
        assertEquals(listOf("1080p: Mountain trail", "360p: Mountain trail", "480p: Mountain trail",
            "720p: Mountain trail"), videos.map { it.mediaTitle })
        assertEquals("$site/thumbs/100002_640.jpg", videos.first { it.mediaTitle.startsWith("480p") }.thumbUrl)
    }

    @Test
    fun unknownVimeoIdAddsNothing() {
        browser.visit("https://vimeo.com/999999")
        browser.visit("https://vimeo.com/watch")
        // Both an unknown id and a path without one must add nothing. 1.5 s lets any late HTTP
        // answer land before the count is read.
        idleMain(1500)
        assertEquals(0, found())
        assertNull(tapVideoList())
    }

    @Test
    fun emptyListShowsNoResourcesDialog() {
        // With no videos, the tap starts no activity and shows a dialog instead, and tapping OK
        // must dismiss it.
        assertNull(tapVideoList())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tvNoRes).text.isNotEmpty())
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(!dialog.isShowing)
    }
}
