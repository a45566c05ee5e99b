/*
 * Shows images from a shared queue in a swipeable pager and casts each newly selected image to the
 * connected TV, with a horizontal thumbnail strip kept in step. A thumbnail tap moves the pager,
 * and so do the next and previous buttons. The pager's page-change callback then casts the image,
 * marks the thumbnail and scrolls the strip, so all navigation ends up in onPageSelected. The
 * queue lives in the companion object and must be filled before launch, and the starting index
 * comes from the "position" extra.
 */
package com.ralretra.tvcast.screenmirroring.activities.castcontrol

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvMediaSampleQueueAdapter
import com.ralretra.tvcast.screenmirroring.adapter.VpMediaSampleAdapter
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastControlImageOnlineBinding

class CastControlImageOnlineActivity : BaseActivity() {
    private lateinit var binding: ActivityCastControlImageOnlineBinding

    /**
     * Index of the last page handled by onPageSelected, seeded from the intent extra; -1 means no
     * starting item was given.
     */
    private var position = -1

    private var adapter: RvMediaSampleQueueAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlImageOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        position = intent?.getIntExtra("position", -1) ?: -1

        NativeLoadAds.showNative(this, binding.flNative, "cast_control_image_demo")

        RateUtils.showDialog(this, false)

        binding.ivBack.setOnClickListener { onBackPressed() }

        // Tapping a thumbnail only sets the pager's page; the casting happens afterwards in
        // onPageSelected.
        adapter = RvMediaSampleQueueAdapter(true, position) { index ->
            binding.vpImage.currentItem = index
        }
        binding.rvQueue.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQueue.adapter = adapter
        adapter?.submitList(imageQueue)

        val vpImageAdapter = VpMediaSampleAdapter()
        binding.vpImage.adapter = vpImageAdapter
        vpImageAdapter.submitList(imageQueue)
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Casts only when the page differs from the stored index. For example, if launched
                // with position 2, landing on page 2 sends nothing, while swiping to page 4 casts
                // imageQueue[4] and stores 4.
                if (this@CastControlImageOnlineActivity.position != position) {
                    CastManager.getInstance()
                        .playMediaOnlineNoStartActivity(
                            this@CastControlImageOnlineActivity,
                            imageQueue[position]
                        )
                    adapter?.updateCheckIcon(position)
                    binding.rvQueue.scrollToPosition(position)
                }
                this@CastControlImageOnlineActivity.position = position
                binding.rvQueue.scrollToPosition(position)
            }
        })
        // A missing or negative extra leaves the pager on its first page.
        if (position >= 0) {
            binding.vpImage.currentItem = position
        }

        //next, prev
        binding.ivPrevCast.setOnClickListener {
            playPrevMedia()
        }
        binding.ivNextCast.setOnClickListener {
            playNextMedia()
        }

        // stop casting and close
        binding.ivPlayPause.setOnClickListener {
            // A Roku TV is sent the BACK remote key, and other devices are told to stop; either
            // way the screen then closes.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastClient.sendRemoteKey(RokuKey.BACK)
            } else {
                CastManager.getInstance().stop()
            }
            finish()
        }
    }

    /**
     * Binds the toolbar's cast menu item to the cast manager each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        (CastManager.getInstance()).registerForActivity(
            this,
            binding.toolbar.menu,
            R.id.castMenu
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The queue is shared through the companion and emptied here, so a caller must fill it
        // again before each launch. A screen recreated for a configuration change keeps it.
        if (!isChangingConfigurations) imageQueue.clear()
    }

    private fun playNextMedia() {
        // Wraps around: with five images, next from index 4 returns to 0.
        if (binding.vpImage.currentItem == imageQueue.size - 1) {
            binding.vpImage.currentItem = 0
        } else {
            binding.vpImage.currentItem = binding.vpImage.currentItem + 1
        }
    }

    private fun playPrevMedia() {
        // Previous from index 0 wraps to the last image.
        if (binding.vpImage.currentItem == 0) {
            binding.vpImage.currentItem = imageQueue.size - 1
        } else {
            binding.vpImage.currentItem = binding.vpImage.currentItem - 1
        }
    }

    companion object {
        /**
         * Read by both adapters and indexed directly in onPageSelected, so its contents must not
         * change while the screen is shown.
         */
        var imageQueue = ArrayList<MediaSample>()
    }
}
