/*
 * Walks the home screen's purchase and flash-sale flow: a first launch goes to the intro purchase
 * screen, later launches open one of three flash sales in turn, users who have not bought see a
 * sale row with a countdown, and premium users get no offers, ads or dialogs. Started screens are
 * read in start order through nextStarted, which waits through ad breaks. Each test starts from
 * fresh preferences, because Robolectric builds a new application for every test.
 */
package com.ralretra.tvcast.screenmirroring.home

import android.content.Intent
import android.view.View
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.FlashSale1Activity
import com.ralretra.tvcast.screenmirroring.activities.FlashSale2Activity
import com.ralretra.tvcast.screenmirroring.activities.FlashSale3Activity
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.activities.SelectTypeActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The isConnected extra turns a launch into a later home, which opens a flash sale rather than
     * IapActivity.
     */
    private fun homeAfterStart() = home(Intent(app, MainActivity::class.java).putExtra("isConnected", true))

    @Test
    fun notBoughtUserClosesPurchaseScreenAndLandsOnUsableHome() {
        home()
        val iap = nextStarted()
        assertEquals(IapActivity::class.java.name, iap.component?.className)
        // isIntro marks this as the first-launch purchase screen.
        assertTrue(iap.getBooleanExtra("isIntro", false))

        val purchase = Robolectric.buildActivity(IapActivity::class.java, iap).setup().get()
        purchase.onBackPressed()
        val back = nextStarted()
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // Backing out restarts home with FLAG_ACTIVITY_CLEAR_TASK, so the purchase screen is not
        // left beneath it.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val main = home(back)
        // The next home offers a flash sale, never the purchase screen again.
        assertEquals(FlashSale1Activity::class.java.name, nextStarted().component?.className)
        main.click(R.id.rl_screen_mr)
        assertEquals(SelectTypeActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun laterHomesRotateTheFlashSales() {
        // All four homes share one test's preferences, so the rotation carries across MainActivity
        // instances and wraps after the third sale: 1, 2, 3, 1.
        val seen = (1..4).map {
            homeAfterStart()
            nextStarted().component?.className
        }
        assertEquals(
            listOf(FlashSale1Activity::class.java, FlashSale2Activity::class.java,
                FlashSale3Activity::class.java, FlashSale1Activity::class.java).map { it.name },
            seen
        )
    }

    @Test
    fun notBoughtHomeCountsTheSaleDownAndItsTapOpensTheThirdSale() {
        val main = homeAfterStart()
        nextStarted() // the rotating flash sale
        // One second of looper time lets the countdown tick before its text is read.
        idleMain(1000)
        val sale = main.findViewById<View>(R.id.rl_sale)
        assertTrue(sale.isShown)
        val time = main.findViewById<android.widget.TextView>(R.id.tv_time).text.toString()
        // The pattern accepts 00:50:00 through 00:59:99, so it does not depend on how far the
        // countdown has moved.
        assertTrue(time, time.matches(Regex("00:5\\d:\\d\\d")))
        assertEquals(0, main.findViewById<android.view.ViewGroup>(R.id.fl_native).childCount) // no ad placeholder
        sale.performClick()
        // Tapping the home sale row opens the third sale whatever the rotation gave, and then
        // hides the row.
        assertEquals(FlashSale3Activity::class.java.name, nextStarted().component?.className)
        assertFalse(sale.isShown)
    }

    @Test
    fun restoreWithNoPurchasesStaysUnpaid() {
        val purchase = Robolectric.buildActivity(IapActivity::class.java).setup().get()
        purchase.click(R.id.tv_restore)
        // startedAfterIdle runs the looper first, so a billing reply has time to arrive; still no
        // screen opens and premium stays false.
        assertNull(startedAfterIdle())
        assertFalse(Prefs(app).premium)
    }

    @Test
    fun premiumUserGoesStraightHomeWithoutAds() {
        // Set before the screen is built, so its creation already sees premium.
        Prefs(app).premium = true
        val main = home()
        // Neither a purchase screen nor a flash sale is started.
        assertNull(startedAfterIdle())
        assertTrue(main.findViewById<View>(R.id.fl_banner).visibility != View.VISIBLE)
        assertFalse(main.findViewById<View>(R.id.rl_sale).isShown)
        main.click(R.id.rl_screen_mr)
        assertEquals(SelectTypeActivity::class.java.name, nextStarted().component?.className)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun homeBackAsksBeforeExit() {
        val main = homeAfterStart()
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // Back only shows the exit dialog; the activity finishes once its tv_exit button is
        // tapped.
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        dialog.findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun flashSaleClosesBackToHome() {
        val sale = Robolectric.buildActivity(FlashSale1Activity::class.java).setup().get()
        idleMain(1000)
        // The 60 s countdown runs in tvTime.
        val time = sale.findViewById<android.widget.TextView>(R.id.tv_time).text.toString()
        assertTrue(time, time.matches(Regex("00:5\\d:\\d\\d")))
        sale.click(R.id.iv_close)
        // Both the close button and back finish a sale screen without granting premium.
        assertTrue(sale.isFinishing)
        val sale2 = Robolectric.buildActivity(FlashSale2Activity::class.java).setup().get()
        sale2.onBackPressed()
        assertTrue(sale2.isFinishing)
        assertFalse(Prefs(app).premium)
    }
}
