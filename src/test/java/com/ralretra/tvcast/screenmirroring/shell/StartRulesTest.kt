/*
 * Tests of the rules the opening sequence depends on: ad-break callbacks, how premium suppresses
 * ads, and how the purchase screen and clear-task home are chosen. A LanguageActivity serves only
 * as a host activity for calls into InterAds, NativeFullScreen and the activity helpers. Ad
 * traffic is counted through log lines under the "Ads" tag. idle pumps the looper in rounds so
 * that ad loads which fail with no fill can finish before assertions are made.
 */
package com.ralretra.tvcast.screenmirroring.shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.activities.IapFreeTrialActivity
import com.ralretra.tvcast.screenmirroring.activities.LanguageActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.activities.SplashActivity
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.ads.NativeFullScreen
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The rules the start rests on: ad breaks always go on, premium skips ads, the purchase router. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private fun idle() {
        // Ten rounds of 200 ms give 2 s of looper time, with brief real sleeps so background ad
        // callbacks can land.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
    }

    /**
     * Every entry logged under "Ads" counts as one request, so 0 means no ad code reached the
     * network path.
     */
    private fun adRequests() = ShadowLog.getLogsForTag("Ads").size

    private fun language() = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()

    @Test
    fun adBreakCallsBackExactlyOnceWithNoAdInCooldownAndForPremium() {
        val activity = language()
        // In every case, whether the load fails, the cache is empty, a cooldown is running or the
        // user is premium, the callback runs exactly once. The count therefore grows by one per
        // call.
        var calls = 0
        InterAds.showAdsBreak(activity, "test") { calls++ } // nothing cached: a load ends in no fill
        idle()
        assertEquals(1, calls)
        InterAds.showAdsBreak(activity, "test") { calls++ } // the failed load left nothing cached
        idle()
        assertEquals(2, calls)
        // Starts the interval between ad breaks. The next break must skip the ad and still
        // continue.
        InterAds.startDelay()
        InterAds.showAdsBreak(activity, "test") { calls++ }
        idle()
        assertEquals(3, calls)
        Prefs(activity).premium = true
        InterAds.showAdsBreak(activity, "test") { calls++ }
        idle()
        assertEquals(4, calls)
    }

    @Test
    fun premiumUserGetsNoAdRequestsAndHiddenAdViews() {
        Prefs(ApplicationProvider.getApplicationContext()).premium = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Premium does not change routing. The splash still opens the language screen.
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        val activity = language()
        InterAds.showAdsBreak(activity, "test") {}
        val frame = FrameLayout(activity)
        // Inflates the full-screen native layout into a throwaway frame so its native_ads view can
        // be checked.
        View.inflate(activity, R.layout.native_full_screen, frame)
        NativeFullScreen.showNative(activity, frame, "onboarding")
        idle()
        assertEquals(View.GONE, frame.findViewById<View>(R.id.native_ads).visibility)
        assertEquals(0, adRequests())
    }

    @Test
    fun nonPremiumAdLoadEndsInNoFillAndHidesTheFullScreenNative() {
        val activity = language()
        val frame = FrameLayout(activity)
        View.inflate(activity, R.layout.native_full_screen, frame)
        NativeFullScreen.showNative(activity, frame, "onboarding")
        // The ad view is visible straight after the call and is hidden only once the failed load
        // completes.
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.native_ads).visibility)
        idle()
        assertTrue(adRequests() > 0)
        assertEquals(View.GONE, frame.findViewById<View>(R.id.native_ads).visibility)
    }

    @Test
    fun purchaseScreenFollowsRemoteConfigAndClearTaskMarksHomeAsEnteredFromTheApp() {
        val activity = language()
        Common.test_free_trial = "no"
        // With no argument the extra isIntro is false. The default of true in getBooleanExtra
        // proves that the extra was actually set.
        activity.goIapActivity()
        val plain = shadowOf(activity).nextStartedActivity
        assertEquals(IapActivity::class.java.name, plain.component?.className)
        assertFalse(plain.getBooleanExtra("isIntro", true))
        Common.test_free_trial = "yes"
        activity.goIapActivity(true)
        val trial = shadowOf(activity).nextStartedActivity
        assertEquals(IapFreeTrialActivity::class.java.name, trial.component?.className)
        assertTrue(trial.getBooleanExtra("isIntro", false))
        // Restored so later tests see the plain purchase screen.
        Common.test_free_trial = "no"

        activity.startActivityClearTask(MainActivity::class.java)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // assertEquals compares the whole flag word, so home must carry exactly these two flags
        // and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        assertTrue(home.getBooleanExtra("isConnected", false))
    }
}
