/*
 * Runs the onboarding pager shown on first launch, marks first-open as done, and preloads an
 * interstitial for the exit. A page-change callback hides or shows the next button and dots
 * depending on Common.test_native_full_screen. The next button advances one page until the last
 * index and then shows an ad break whose callback opens MainActivity. Back steps one page back
 * before leaving the screen.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.tvcast.screenmirroring.adapter.IntroAdapter
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityIntroBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class IntroActivity : BaseActivity() {
    private lateinit var binding: ActivityIntroBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the layout can draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears first-open at once, so a later LanguageActivity shows its back arrow and restarts
        // MainActivity instead of returning here.
        Common.setFirstOpen(this@IntroActivity, false)
        // Preloads the interstitial so it may be ready when showAdsBreak runs on the last page.
        InterAds.loadInterAds(this@IntroActivity, null)
        logEvent("intro_screen")
        val adapter = IntroAdapter(this@IntroActivity)
        binding.vpIntro.adapter = adapter
        binding.dotsIndicator.setViewPager2(binding.vpIntro)
        binding.vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (Common.test_native_full_screen == "no") {
                    binding.ivNext.visible()
                    binding.dotsIndicator.visible()
                } else {
                    // The extra full-screen page hides the navigation controls
                    if (position == 2) {
                        binding.ivNext.gone()
                        binding.dotsIndicator.gone()
                    } else {
                        binding.ivNext.visible()
                        binding.dotsIndicator.visible()
                    }
                }
            }
        })
        binding.ivNext.setOnClickListener {
            // With "no" the last index is 2, otherwise 3; on index 2 in the second case the next
            // button is hidden, so the user must swipe to reach 3.
            if (binding.vpIntro.currentItem != (if (Common.test_native_full_screen == "no") 2 else 3)) {
                binding.vpIntro.setCurrentItem(binding.vpIntro.currentItem + 1)
            } else {
                // Navigation happens only inside the ad-break callback, after the ad step ends.
                InterAds.showAdsBreak(this@IntroActivity, "onboarding") {
                    goActivity(MainActivity::class.java)
                    finish()
                }
            }
        }
    }
    override fun onBackPressed() {
        // Page 0 falls through to the default back handling.
        if (binding.vpIntro.currentItem > 0) {
            binding.vpIntro.currentItem = binding.vpIntro.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Writes "isFirst" to Prefs, a separate flag from the one set through Common.setFirstOpen.
        Prefs(this).setBoolean("isFirst", false)
    }
}
