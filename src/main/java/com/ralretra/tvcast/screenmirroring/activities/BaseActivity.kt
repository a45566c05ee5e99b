/*
 * Wraps each screen's base context with the locale saved in preferences, so every resource the
 * screen loads uses that language. It also gives all screens the same navigation helpers: a plain
 * start, a start of the purchase screen chosen by a remote flag, and a start that clears the task
 * and marks the target as entered from inside the app.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import java.util.Locale

/**
 * Base of the app's screens: shows each screen in the language saved by LanguageActivity and
 * holds the navigation helpers the screens share.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The configuration is copied, so the incoming context's own resources stay unchanged. A
        // null saved language falls back to English.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(Common.getLang(newBase) ?: "en"))
        // The wrapped context goes to super before onCreate, so layouts and strings resolve
        // against the chosen locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    open fun goActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /**
     * Opens the purchase screen: the free-trial one when remote config turns it on
     * (test_free_trial other than "no"), else the plain one.
     */
    open fun goIapActivity(isIntro: Boolean = false) {
        // Only the exact value "no" picks the plain screen; any other value picks the free-trial
        // one.
        val cls = if (Common.test_free_trial == "no") IapActivity::class.java else IapFreeTrialActivity::class.java
        startActivity(Intent(this, cls).putExtra("isIntro", isIntro))
    }

    /**
     * Starts [cls] as the only screen of a new task. MainActivity reads "isConnected" = true as
     * "entered from within the app" and then does not open the purchase screen again.
     */
    open fun startActivityClearTask(cls: Class<*>) {
        startActivity(
            Intent(this, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("isConnected", true)
        )
    }
}
