package com.ralretra.tvcast.screenmirroring.web

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.activities.IapFreeTrialActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoOnlineActivity
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.activities.web.ListVideoOnlineActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class WebCastTest {
    private val clip = "http://127.0.0.1:8090/media/v100001-360p.mp4"
    private lateinit var tv: TvStandIn

    @Before
    fun setUp() {
        tv = TvStandIn.startAll()
        System.setProperty("vimeo.base.url", "http://127.0.0.1:8090")
    }

    @After
    fun tearDown() {
        CastManager.getInstance().disconnect()
        idleMain()
        tv.stop()
    }

    /** Finds a Vimeo video's streams in the browser and opens the list screen with them. */
    private fun openFoundVideos(): ListVideoOnlineActivity {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        browser.visit("https://vimeo.com/100001")
        // Two streams must be found before the list button is pressed, otherwise the list screen
        // opens with fewer rows.
        assertTrue(waitFor { browser.webViewViewModel.videoLiveDataList.value!!.size == 2 })
        browser.findViewById<View>(R.id.ivVideoList).performClick()
        val intent = shadowOf(browser).nextStartedActivity
        return Robolectric.buildActivity(ListVideoOnlineActivity::class.java, intent).setup().get()
    }

    private fun ListVideoOnlineActivity.tap360p() {
        findViewById<RecyclerView>(R.id.rv_videos).rows()
            .first { it.findViewById<TextView>(R.id.tvTitle).text.startsWith("360p") }.performClick()
        idleMain()
    }

    private fun tvFetched(name: String) =
        waitFor { TvStandIn.received.any { it.startsWith("$name: fetched") && it.endsWith(clip) } }

    @Test
    fun premiumTapCastsFoundVideoToTheTv() {
        Prefs(RuntimeEnvironment.getApplication()).premium = true
        CastManager.getInstance().connect(ConnectableDevice("127.0.0.3", "Bedroom TV", "Generic", "DLNA",
            mapOf("urn:schemas-upnp-org:service:AVTransport:1" to "http://127.0.0.3:49152/AVTransport/control",
                "urn:schemas-upnp-org:service:RenderingControl:1" to "http://127.0.0.3:49152/RenderingControl/control")))
        val list = openFoundVideos()
        list.tap360p()
        assertTrue(tvFetched("Bedroom TV"))
        assertEquals(CastControlVideoOnlineActivity::class.java.name,
            shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeUserGoesToPurchase_samsungRefuses_rokuGetsTheVideo() {
        CastManager.getInstance().connect(ConnectableDevice("127.0.0.2", "Living Room Roku", "Roku", "Roku", null))
        val list = openFoundVideos()
        list.tap360p()
        val purchase = shadowOf(list).nextStartedActivity.component!!.className
        // Either purchase screen passes, because which one opens depends on the free-trial
        // setting.
        assertTrue(purchase == IapActivity::class.java.name || purchase == IapFreeTrialActivity::class.java.name)
        assertTrue(TvStandIn.received.none { it.startsWith("Living Room Roku: playing") })

        Prefs(list).premium = true
        CastManager.getInstance().connect(ConnectableDevice("127.0.0.5", "Samsung Smart TV", "Samsung Electronics",
            "Samsung", null))
        list.tap360p()
        // Even for a premium user, a Samsung target is refused with a toast rather than sent the
        // clip.
        assertEquals("Samsung TV does not support web casting", ShadowToast.getTextOfLatestToast())

        CastManager.getInstance().connect(ConnectableDevice("127.0.0.2", "Living Room Roku", "Roku", "Roku", null))
        // Idled so the reconnect to the Roku completes before the next tap.
        idleMain()
        list.tap360p()
        assertTrue(tvFetched("Living Room Roku"))
        // The earlier refusal must not have sent the clip to the Samsung TV.
        assertTrue(TvStandIn.received.none { it.startsWith("Samsung Smart TV") && it.contains(clip) })
    }
}
