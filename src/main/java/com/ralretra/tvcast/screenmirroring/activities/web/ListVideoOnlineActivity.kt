/*
 * Lists media items passed in the "videos" extra and casts a tapped item to the connected TV. Each
 * tap first checks the premium flag in Prefs, and non-premium users are sent to goIapActivity.
 * Premium users are routed by device type: Roku uses sendVideoRoku, Samsung gets a toast, and any
 * other device goes through playWebMedia.
 */
package com.ralretra.tvcast.screenmirroring.activities.web

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.AdapterWebVideo
import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityListVideoOnlineBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class ListVideoOnlineActivity : BaseActivity() {
    private lateinit var binding: ActivityListVideoOnlineBinding
    private var listVideo: ArrayList<MediaModel>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListVideoOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the "videos" extra is missing this yields null. The adapter then receives null, and
        // the let block below is skipped, so tvError keeps whatever visibility the layout gives
        // it.
        listVideo = intent.getParcelableArrayListExtra<MediaModel>("videos")
        binding.ivBack.setOnClickListener { onBackPressed() }
        val prefs = Prefs(this)
        // Roku is checked before Samsung, so a device reaching the playWebMedia branch is neither
        // Roku nor Samsung by TVType's tests.
        val adapter = AdapterWebVideo {
            if (prefs.premium) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance().sendVideoRoku(this, it)
                } else if (!TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                    // This analytics event is logged only on the playWebMedia path, not for Roku
                    // casts.
                    logEvent("cast_web_ss")
                    // The media URL, type, title and thumbnail come from the tapped model, and
                    // "Video" is passed as a fixed string.
                    CastManager.getInstance().playWebMedia(
                        this,
                        it.url,
                        it.mediaType,
                        it.mediaTitle,
                        "Video",
                        it.thumbUrl
                    )
                } else {
                    Toast.makeText(this, "Samsung TV does not support web casting", Toast.LENGTH_SHORT).show()
                }
            } else {
                goIapActivity()
            }
        }
        binding.rvVideos.adapter = adapter
        binding.rvVideos.layoutManager = LinearLayoutManager(this)
        adapter.submitList(listVideo)
        // The error text is shown only for a non-null but empty list.
        listVideo?.let {
            if (it.isEmpty()) {
                binding.tvError.visible()
            } else {
                binding.tvError.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes this activity to the shared CastManager each time the screen returns to the
        // foreground, not only at creation.
        CastManager.getInstance().setActivity(this)
    }
}
