/*
 * Shows the screen-mirroring entry page, which sends the user to the system's wireless display
 * settings while capping how often non-premium users may do so. Each start reads and increments a
 * stored counter, and once the cap is reached the purchase screen opens instead. Leaving the page,
 * by the system back or the toolbar back, goes through an interstitial break first.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityScreenMirrorBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent

class ScreenMirrorActivity : BaseActivity() {
    private lateinit var binding: ActivityScreenMirrorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Logged only when the activity was opened with this extra set to true.
        if (intent.getBooleanExtra("isClickNoti",false)){
            logEvent("click_screen_mr_notification")
        }
        binding.tvStartMirror.setOnClickListener {
            // Non-premium users get a limited number of mirror starts before the purchase screen
            val prefs = Prefs(this)
            val count = prefs.getInt("count_screen_mr",1)
            // Starting from 1, the first start stores 2 and the second stores 3, and both open the
            // display settings. The third tap sees 3 and opens the purchase screen without
            // incrementing, so every later tap lands there too.
            if (!prefs.premium && count >= 3) {
                goActivity(IapActivity::class.java)
            } else {
                prefs.setInt("count_screen_mr",count+1)
                wifiDisplay()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        BannerCollapsibleAds.loadBannerAds(this, "screen_mr")
    }

    override fun onBackPressed() {
        InterAds.showAdsBreak(this, "back_screen_mr"){
            // The real back action runs only inside the ad callback, after the break.
            super.onBackPressed()
        }
     }


    // Tries the Wi-Fi display settings, then the Samsung picker, then the cast settings
    private fun wifiDisplay() {
        // An ActivityNotFoundException moves on to the next option, while any other failure of
        // this first attempt goes straight to the unsupported toast.
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                startActivity(this.packageManager.getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
            } catch (e1: Exception) {
                try {
                    startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e2: Exception) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.device_not_support),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                applicationContext,
                getString(R.string.device_not_support),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
