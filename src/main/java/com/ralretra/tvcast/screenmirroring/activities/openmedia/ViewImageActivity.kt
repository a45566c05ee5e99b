/*
 * Shows an image Uri from the launching Intent with Glide and offers to cast it as a one-element
 * Media list, through sendImageRoku or playLocalMedia depending on the connected device. Without a
 * Uri the image view stays empty and the cast button gets no listener.
 */
package com.ralretra.tvcast.screenmirroring.activities.openmedia

import android.os.Bundle
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityViewImageBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent
import java.io.File

class ViewImageActivity : BaseActivity() {
    private lateinit var binding: ActivityViewImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this,"view_image")
        if (intent.getBooleanExtra("click_noti", false)) {
            logEvent("open_new_media_with_notification")
        }
        val uri = intent.data
        if (uri != null) {
            Glide.with(this)
                .load(uri)
                .into(binding.ivPhoto)

            // File is used only to take the last segment of the Uri string as the name; no file is
            // opened.
            val file = File(uri.toString())
            val image = Media(
                1,
                uri,
                uri.toString(),
                file.name,
                "",
                "",
                "image",
                "",
                "",
                "",
            )
            val list = ArrayList<Media>()
            list.add(image)
            binding.tvCast.setOnClickListener {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance()
                        .sendImageRoku(this, list, list.indexOf(image))
                } else {
                    CastManager.getInstance().playLocalMedia(this, list, list.indexOf(image))
                }
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Replaces the default finish: Back always opens MainActivity through startActivityClearTask.
     */
    override fun onBackPressed() {
        startActivityClearTask(MainActivity::class.java)
    }

    /**
     * Hands this activity to the shared CastManager on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setActivity(this)
    }
}
