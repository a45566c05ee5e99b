/*
 * Settings screen that shows the current language and sends each row to its action: the language
 * picker, the rating dialog, the policy page in a browser, feedback, or sharing the app's store
 * link as plain text.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import com.ralretra.tvcast.screenmirroring.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.rlLanguage.setOnClickListener { goActivity(LanguageActivity::class.java) }
        // A position of -1 is treated as no language chosen, so the default label and the English
        // flag are shown. Otherwise the position indexes the language list for the name, and the
        // stored flag is loaded.
        if (Common.getPosition(this) != -1) {
            binding.tvLanguage.text = Common.getLanguageList(this)[Common.getPosition(this)].name
            Glide.with(this).load(Common.getPreLanguageflag(this)).into(binding.ivLanguage)
        } else {
            binding.tvLanguage.text = getString(R.string.language)
            Glide.with(this).load(R.drawable.ic_english).into(binding.ivLanguage)
        }
        binding.rlRate.setOnClickListener { RateUtils.showDialog(this,true) }
        binding.rlPolicy.setOnClickListener {
            try {
                val url =
                    "https://privacy-policy.example/"
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browse)
            } catch (e: Exception) {
                // Any failure to open the page is reported as a short toast with the exception
                // message, and the activity stays open.
                e.printStackTrace()
                Toast.makeText(
                    this@SettingsActivity, "" + e.message, Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.rlFeedback.setOnClickListener { RateUtils.Feedback(this) }
        binding.rlShare.setOnClickListener { shareApp() }
    }

    private fun shareApp() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // The store link is built from the running package name, so it follows whichever
        // application ID the build uses.
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + packageName
        )
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent)
    }
}
