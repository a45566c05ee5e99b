/*
 * Shows a three-column grid of media handed over through the companion fields and casts the tapped
 * item. onCreate reads isVideo to choose the title and which of the two adapters to attach, then
 * submits list to that adapter. Both adapters report the tapped item together with its whole list,
 * and the handler sends that list to the connected device through one of two CastManager paths.
 */
package com.ralretra.tvcast.screenmirroring.activities.mediapicker

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvVideoAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityListImageByAlbumBinding
import com.removetv.universal.tvremotecontrol.adapter.RvImageAdapter

class ListImageByAlbumActivity : BaseActivity() {
    private lateinit var binding: ActivityListImageByAlbumBinding
    private var mImageAdapter: RvImageAdapter? = null
    private var mVideoAdapter: RvVideoAdapter? = null

    /**
     * Static hand-off state that only onCreate reads, so a caller must set list and isVideo before
     * starting the activity. The values stay until something overwrites them.
     */
    companion object {
        var list: List<Media>? = null
        var isVideo: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListImageByAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (isVideo) {
            binding.tvTitle.text = getString(R.string.videos)
        } else {
            binding.tvTitle.text = getString(R.string.photos)
        }

        // The tapped item becomes a position through indexOf, which returns the first equal
        // element, so duplicate items all map to the first copy. The same list and index go to
        // sendImageRoku or to playLocalMedia, depending on what TVType.isRokuTV reports for the
        // current device.
        mImageAdapter = RvImageAdapter { clickMedia, listMedia ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance()
                    .sendImageRoku(this, listMedia, listMedia.indexOf(clickMedia))
            } else {
                CastManager.getInstance().playLocalMedia(this, listMedia, listMedia.indexOf(clickMedia))
            }
        }

        // Same flow as the image callback, except that the first branch calls sendVideoRoku.
        mVideoAdapter = RvVideoAdapter { clickMedia, listMedia ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance()
                    .sendVideoRoku(this, listMedia, listMedia.indexOf(clickMedia))
            } else {
                CastManager.getInstance().playLocalMedia(this, listMedia, listMedia.indexOf(clickMedia))
            }
        }

        // The grid has three columns, and the same RecyclerView serves both modes by swapping
        // adapters.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.hasFixedSize()
        if (isVideo) {
            binding.rvImages.adapter = mVideoAdapter
            mVideoAdapter?.submitList(list)
        } else {
            binding.rvImages.adapter = mImageAdapter
            mImageAdapter?.submitList(list)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        BannerCollapsibleAds.loadBannerAds(this, "list_media")
    }
}
