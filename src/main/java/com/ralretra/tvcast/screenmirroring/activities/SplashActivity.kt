/*
 * Chains startup through callbacks: first the remote config fetch, then copying three of its
 * values into Common, then the native-ad preload and open-ad setup. Only after the open ad's
 * callback does it move on. The next screen depends on whether this is the first launch, and the
 * splash finishes itself so Back never returns to it.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.Intent
import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.ads.OpenAds
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.databinding.ActivitySplashBinding

/**
 * Launcher screen: reads remote config, preloads the language screen's native ad, runs the open
 * ad, then opens the language choice on the first run and the home screen afterwards.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Common.initRemoteConfig {
            // The fields are otherwise set only by live updates, so the fetched values are copied here.
            Common.test_free_trial = Common.getStringRemoteConfig("test_free_trial")
            Common.test_native_full_screen = Common.getStringRemoteConfig("test_native_full_screen")
            // delay_inter is read as a number and narrowed to Int with toInt.
            Common.delay_inter = Common.getNumberRemoteConfig("delay_inter").toInt()
            // Requested before the open ad shows, so the language screen's native ad can load
            // while the open ad is on screen.
            NativeLoadAds.loadNative(this)
            OpenAds.initOpenAds(this) {
                // openNext runs only from this completion callback, so the splash stays until the
                // callback fires.
                OpenAds.showOpenAds(this, "splash") { openNext() }
            }
        }
    }

    private fun openNext() {
        if (Common.getFirstOpen(this)) {
            goActivity(LanguageActivity::class.java)
        } else {
            // Entered from the start: home runs its flash-sale rotation instead of the purchase screen.
            startActivity(Intent(this, MainActivity::class.java).putExtra("isConnected", true))
        }
        finish()
    }
}
