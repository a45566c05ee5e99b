/*
 * Checks the screens reached from home: settings rows start view, mail, share and rate actions,
 * the mirroring button opens the system wireless display settings twice before asking for a
 * purchase, a TV type tile opens mirroring, and the rate dialog covers its later, forced,
 * top-rating and rate2 paths. Started intents are consumed in order through nextStarted, and each
 * test has fresh preferences, so quota counters start over.
 */
package com.ralretra.tvcast.screenmirroring.home

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.activities.LanguageActivity
import com.ralretra.tvcast.screenmirroring.activities.ScreenMirrorActivity
import com.ralretra.tvcast.screenmirroring.activities.SelectTypeActivity
import com.ralretra.tvcast.screenmirroring.activities.SettingsActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Action of the system wireless display settings screen; a system intent carries no component,
     * so tests compare this action.
     */
    private val wifiDisplay = "android.settings.WIFI_DISPLAY_SETTINGS"

    @Test
    fun settingsRowsStartTheirIntents() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.click(R.id.rl_language)
        assertEquals(LanguageActivity::class.java.name, nextStarted().component?.className)
        settings.click(R.id.rl_policy)
        val policy = nextStarted()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data?.scheme)
        settings.click(R.id.rl_feedback)
        val mail = nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        // The feedback mail's subject is the app name taken from resources.
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        settings.click(R.id.rl_share)
        val share = nextStarted()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the app's own package as the id parameter of a store details
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))
        settings.click(R.id.rl_rate)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing && rate.findViewById<View>(R.id.bt_rate) != null)
    }

    @Test
    fun screenMirroringOpensSystemSettingsTwiceThenPurchase() {
        val mirror = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        val opened = (1..3).map {
            mirror.click(R.id.tv_start_mirror)
            // An app screen is identified by its component and a system settings intent by its
            // action, so both fit in one list.
            nextStarted().let { it.component?.className ?: it.action }
        }
        // Two free opens, then the third tap goes to the purchase screen instead.
        assertEquals(listOf(wifiDisplay, wifiDisplay, IapActivity::class.java.name), opened)
    }

    @Test
    fun mirroringQuotaNeverBlocksPremiumButStillCounts() {
        Prefs(app).premium = true
        val mirror = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        repeat(3) {
            mirror.click(R.id.tv_start_mirror)
            assertEquals(wifiDisplay, nextStarted().action)
        }
        // Three taps leave count_screen_mr at 4, so premium skips the limit while the counter
        // still advances; getInt's default of 1 applies only if the key was never written.
        assertEquals(4, Prefs(app).getInt("count_screen_mr", 1))
    }

    @Test
    fun tvTypeTileOpensScreenMirroring() {
        val select = Robolectric.buildActivity(SelectTypeActivity::class.java).setup().get()
        val grid = select.findViewById<RecyclerView>(R.id.rv_tv)
        // Measuring and laying out by hand creates the view holders, which stay null otherwise.
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        grid.layout(0, 0, 1080, 1920)
        assertEquals(7, grid.adapter!!.itemCount)
        // Position 3 of the seven tiles opens mirroring, and choosing it finishes the type screen.
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(ScreenMirrorActivity::class.java.name, nextStarted().component?.className)
        assertTrue(select.isFinishing)
    }

    @Test
    fun rateDialogShowsUntilAnsweredUnlessForced() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        RateUtils.showDialog(activity, false)
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.bt_later).performClick()
        RateUtils.showDialog(activity, false)
        // After later, a non-forced call shows nothing new, so the latest dialog is still the
        // first one.
        assertSame(first, ShadowDialog.getLatestDialog())

        RateUtils.showDialog(activity, true)
        val forced = ShadowDialog.getLatestDialog()
        // A forced call shows a fresh dialog even after later.
        assertNotSame(first, forced)
        // A rating of 5 leads to a market: link.
        forced.findViewById<SeekBar>(R.id.sb_rate).progress = 5
        forced.findViewById<View>(R.id.bt_rate).performClick()
        assertEquals("market", nextStarted().data?.scheme)

        RateUtils.showDialog(activity, true)
        val low = ShadowDialog.getLatestDialog()
        // With rate2 chosen, the rate button sends a SENDTO mail instead of opening a market link.
        low.findViewById<View>(R.id.rate2).performClick()
        low.findViewById<View>(R.id.bt_rate).performClick()
        assertEquals(Intent.ACTION_SENDTO, nextStarted().action)
    }
}
