/*
 * Robolectric tests that cast a local photo, video and audio file, and an online sample video, to
 * the device named by roku. Each checks the media input request the device receives and that the
 * device fetched the file from the app. CastMediaProvider lets a test give the app a content uri
 * backed by a file in the cache directory. castFrom opens a viewer and taps Cast, rokuPlayed waits
 * for the input request and the matching fetch, and each test then expects the right control
 * screen to start. setUp and tearDown connect and disconnect around every test.
 */
package com.ralretra.tvcast.screenmirroring.cast

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.CastToTvActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoOnlineActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlsImageActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewImageActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewVideoActivity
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
import org.robolectric.RuntimeEnvironment
import standin.tv.TvStandIn
import java.io.File

/** Serves files of the app's cache dir as content://castmedia/<name>, like MediaStore would. */
class CastMediaProvider : ContentProvider() {
    /**
     * Returning true reports that the provider started.
     */
    override fun onCreate() = true
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * A null cursor makes getPathFromUri return null for these uris.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class CastRokuTest {
    private lateinit var tvs: TvStandIn
    private val roku = "Living Room Roku"

    @Before
    fun setUp() {
        System.setProperty("ssdp.address", "127.0.0.1")
        tvs = TvStandIn.startAll()
        connect(roku)
        Prefs(RuntimeEnvironment.getApplication()).premium = true
    }

    @After
    fun tearDown() {
        CastManager.getInstance().disconnect()
        waitFor(100) { false }
        tvs.stop()
    }

    /** Opens the viewer for uri and taps its Cast button; returns the viewer. */
    private fun <T : Activity> castFrom(viewer: Class<T>, uri: Uri): T {
        val activity = Robolectric.buildActivity(viewer, Intent().setData(uri)).setup().get()
        activity.findViewById<View>(R.id.tv_cast).performClick()
        return activity
    }

    /** Waits for the Roku's media input of type t, checks it fetched size bytes from u, returns the request. */
    private fun rokuPlayed(t: String, size: Int): String {
        val input = tvLine(roku) { it.startsWith("POST /input/15985?t=$t") }
        // u is read from the query string up to the next & and must be an http address on
        // 127.0.0.1.
        val u = Regex("[?&]u=([^&]+)").find(input)!!.groupValues[1]
        assertTrue(u, u.startsWith("http://127.0.0.1:"))
        // The fetch must report exactly size bytes from that same address.
        tvLine(roku) { it == "fetched $size bytes from $u" }
        return input
    }

    @Test
    fun localPhotoIsServedToTheRoku() {
        // Writes 3000 bytes of a counting pattern to the cache file that the provider serves as
        // beach.png.
        File(RuntimeEnvironment.getApplication().cacheDir, "beach.png").writeBytes(ByteArray(3000) { it.toByte() })
        Robolectric.setupContentProvider(CastMediaProvider::class.java, "castmedia")
        val viewer = castFrom(ViewImageActivity::class.java, Uri.parse("content://castmedia/beach.png"))
        rokuPlayed("p", 3000)
        val screen = startedScreen(viewer, CastControlsImageActivity::class.java)
        // imageQueue holds just the one image cast, and the control screen stays open.
        assertEquals(1, CastControlsImageActivity.imageQueue!!.size)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun localVideoIsServedToTheRoku() {
        val viewer = castFrom(ViewVideoActivity::class.java, mediaFile("clip.mp4", mp4(65000)))
        // For video the check expects a 4096-byte fetch, not the whole file.
        val input = rokuPlayed("v", 4096)
        assertTrue(input, input.contains("videoName=clip.mp4") && input.contains("videoFormat=mp4"))
        startedScreen(viewer, CastControlVideoActivity::class.java)
    }

    @Test
    fun localAudioIsServedToTheRoku() {
        val viewer = castFrom(ViewAudioActivity::class.java, mediaFile("song.mp3", ByteArray(5000)))
        val input = rokuPlayed("a", 5000)
        assertTrue(input, input.contains("songName=song.mp3") && input.contains("songFormat=mp3"))
        val screen = startedScreen(viewer, CastControlAudioActivity::class.java)
        // The audio control screen is expected to show the file name.
        assertEquals("song.mp3", screen.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun onlineSampleVideoGoesToTheRoku() {
        val home = Robolectric.buildActivity(CastToTvActivity::class.java).setup().get()
        // The online list casts a remote URL, so the request must carry k=(null) and a u ending in
        // .mp4.
        home.findViewById<RecyclerView>(R.id.rv_videos_online).row(1).performClick()
        val input = tvLine(roku) { it.startsWith("POST /input/15985?t=v") }
        val u = Regex("[?&]u=([^&]+)").find(input)!!.groupValues[1]
        assertTrue(input, input.contains("k=(null)") && u.endsWith(".mp4"))
        // Either a fetched or a fetch of line is accepted, so the check does not depend on whether
        // the fetch succeeded.
        tvLine(roku) { it.contains(u) && (it.startsWith("fetched") || it.startsWith("fetch of")) }
        startedScreen(home, CastControlVideoOnlineActivity::class.java)
        // After the tap, videoQueue is expected to hold six entries.
        assertEquals(6, CastControlVideoOnlineActivity.videoQueue.size)
    }
}
