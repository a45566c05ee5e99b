/*
 * Tests of the app's opening sequence under Robolectric: splash, language choice, intro pages and
 * home, for both a first and a later run. Each screen is built with open, and the next screen is
 * found by nextScreen, which pumps the looper until the activity fires an explicit intent. The
 * same intent is then fed back into open to build the following screen. Common's static flags are
 * shared across tests, so tests set the values they depend on before opening a screen.
 */
package com.ralretra.tvcast.screenmirroring.shell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.FlashSale1Activity
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.activities.IntroActivity
import com.ralretra.tvcast.screenmirroring.activities.LanguageActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.activities.SplashActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start: splash, language choice, intro pages, home (first run and later runs). */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs only what is already due on the main looper. Delayed posts are left for nextScreen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper (delayed posts included) until [activity] starts another screen of the
     * app (system requests such as the permission dialog are passed over).
     */
    private fun nextScreen(activity: Activity): Intent {
        // Up to 60 rounds of 500 ms gives 30 s of looper time. Each round first drains every
        // intent started so far.
        repeat(60) {
            while (true) {
                val started = shadowOf(activity).nextStartedActivity ?: break
                // An intent without a component, such as a system request, is dropped and the next
                // one is tried.
                if (started.component != null) return started
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The short real sleep lets background work, such as a remote config fetch, progress
            // between rounds.
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} started no activity")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    @Test
    fun firstRunSplashOpensLanguageChoiceWithRemoteConfigDefaults() {
        // Seeded with a value no default has, so the "no" asserted below can only come from the
        // splash loading defaults.
        Common.test_native_full_screen = "stale"
        val splash = open(SplashActivity::class.java)
        val next = nextScreen(splash)
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        // the defaults of remote_config_defaults.xml reached the fields the intro reads
        assertEquals("no", Common.test_native_full_screen)
        assertEquals("no", Common.test_free_trial)
        assertEquals(30000, Common.delay_inter)
    }

    @Test
    fun laterRunSplashOpensHomeWhichRunsTheFlashSaleNotThePurchaseScreen() {
        // Clearing the first-open flag makes the splash route to home instead of the language
        // screen.
        Common.setFirstOpen(app, false)
        val next = nextScreen(open(SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isConnected", false))
        val home = open(MainActivity::class.java, next)
        // On a later run, home's first screen is the flash sale, in contrast with the purchase
        // screen after the intro.
        assertEquals(FlashSale1Activity::class.java.name, nextScreen(home).component?.className)
    }

    @Test
    fun doneWithoutALanguageShowsAToastAndStays() {
        val language = open(LanguageActivity::class.java)
        language.findViewById<View>(R.id.done).performClick()
        assertEquals(app.getString(R.string.please_select_1_language), ShadowToast.getTextOfLatestToast())
        // Done with nothing picked must not start any screen.
        assertNull(shadowOf(language).nextStartedActivity)
    }

    /** Picks the language at position of the list, then Done: the next screen opens in it. */
    private fun chooseLanguage(position: Int, next: Class<out Activity>): Activity {
        val language = open(LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.rcv_language)
        // Scrolling and idling make sure the row at position has a view holder before it is
        // clicked.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        language.findViewById<View>(R.id.done).performClick()
        val started = shadowOf(language).nextStartedActivity
        // The language screen starts the next screen synchronously on Done, so no looper pumping
        // is needed.
        assertEquals(next.name, started.component?.className)
        return open(next, started)
    }

    @Test
    fun chosenLanguageShowsOnTheNextScreensAndArabicIsRightToLeft() {
        // During the first run, Done leads to the intro. Once first-open is cleared, the same
        // choice leads to home.
        val intro = chooseLanguage(1, IntroActivity::class.java) // first run: Hindi
        assertEquals("hi", Common.getLang(app))
        assertEquals("स्मार्ट मिरर", intro.findViewById<TextView>(R.id.tv_content).text.toString())
        // The layout direction is read from the decor view, the outermost view that inherits the
        // locale's direction.
        assertEquals(View.LAYOUT_DIRECTION_LTR, intro.window.decorView.layoutDirection)
        Common.setFirstOpen(app, false) // later, from Settings: German
        val home = chooseLanguage(5, MainActivity::class.java)
        assertEquals("Gerätemedien", home.findViewById<TextView>(R.id.tv_device_media).text.toString())
        val arabic = chooseLanguage(2, MainActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
    }

    @Test
    fun introPagesGoForwardAndBack() {
        // Fixed here because an earlier test may have left another value in this shared static.
        Common.test_native_full_screen = "no"
        val intro = open(IntroActivity::class.java)
        val pager = intro.findViewById<ViewPager2>(R.id.vp_intro)
        intro.findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        intro.onBackPressed()
        idle()
        assertEquals(0, pager.currentItem)
        assertFalse(intro.isFinishing)
    }

    @Test
    fun lastIntroPageOpensHomeWithThePurchaseScreenOverIt() {
        Common.test_native_full_screen = "no"
        Common.test_free_trial = "no"
        val intro = open(IntroActivity::class.java)
        // From page 0, the first two clicks move to the last page and the third leaves the intro.
        repeat(3) {
            intro.findViewById<View>(R.id.iv_next).performClick()
            idle()
        }
        val next = nextScreen(intro)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(intro.isFinishing)
        // Finishing the intro clears first-open, so the next launch takes the later-run path.
        assertFalse(Common.getFirstOpen(app))
        val home = open(MainActivity::class.java, next)
        // Opened from the intro, home shows the plain purchase screen, because test_free_trial is
        // "no".
        assertEquals(IapActivity::class.java.name, nextScreen(home).component?.className)
    }
}
