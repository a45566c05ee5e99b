/*
 * Shows a five-star rating dialog and routes the score: 4 or 5 opens the app's store listing, and
 * 1 to 3 opens a mail composer. The star images mirror a seek bar whose progress is the score, and
 * tapping a star sets that progress. One Prefs flag records that the user rated or tapped Later,
 * and it blocks later calls that are not forced.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.databinding.DialogRateBinding

object RateUtils {
    // Set once the user has rated or tapped Later; the dialog then opens only when forced.
    private const val KEY_RATED = "isRated"

    /**
     * force = true (Settings > Rate) always shows the dialog. Otherwise it shows only until the
     * user has rated or declined. 4-5 stars open the store page, 1-3 stars the feedback mail.
     */
    fun showDialog(activity: Activity, force: Boolean) {
        val prefs = Prefs(activity)
        // A finishing activity is skipped as well, since its window is going away.
        if ((!force && prefs.getBoolean(KEY_RATED, false)) || activity.isFinishing) return
        val binding = DialogRateBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Cancelling with back or an outside touch leaves the flag unset, so the next non-forced
        // call shows the dialog again.
        dialog.setCancelable(true)
        val stars = listOf(binding.rate1, binding.rate2, binding.rate3, binding.rate4, binding.rate5)
        // With max 5, progress equals the number of filled stars, and 0 means none is chosen.
        binding.sbRate.max = stars.size
        binding.sbRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This runs for drags and for programmatic changes alike, so star taps repaint here
            // too. For example, progress 3 fills indices 0 to 2.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // rate_2 is a filled star, rate_1 an empty one.
                stars.forEachIndexed { i, star ->
                    star.setImageResource(if (i < progress) R.drawable.rate_2 else R.drawable.rate_1)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Star i sets progress i+1, so the fourth star gives 4.
        stars.forEachIndexed { i, star -> star.setOnClickListener { binding.sbRate.progress = i + 1 } }
        binding.btRate.setOnClickListener {
            val rating = binding.sbRate.progress
            // With no star chosen, the button does nothing and the dialog stays open.
            if (rating > 0) {
                prefs.setBoolean(KEY_RATED, true)
                dialog.dismiss()
                // The flag is saved before either follow-up opens, so leaving the store or mail
                // screen still counts as rated.
                if (rating >= 4) openStore(activity) else Feedback(activity)
            }
        }
        binding.btLater.setOnClickListener {
            prefs.setBoolean(KEY_RATED, true)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Tries the store app's market scheme first, and if no activity handles it, opens the web
     * listing instead.
     */
    private fun openStore(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }

    /** Opens a mail app with the feedback address and the app name as subject. */
    fun Feedback(context: Context) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
