/*
 * Lists TV brand logos in a two-column grid. Tapping any logo shows an interstitial and then opens
 * the screen-mirroring page, whichever logo was chosen.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.adapter.RvTvTypeAdapter
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.databinding.ActivitySelectTypeBinding

class SelectTypeActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = RvTvTypeAdapter {
            InterAds.showAdsBreak(this, "select_tv_type"){
                goActivity(ScreenMirrorActivity::class.java)
                // Finishing here means that going back from the mirroring page skips this chooser.
                finish()
            }
        }
        // Two columns with seven logos give four rows, the last holding only the final logo.
        binding.rvTv.layoutManager = GridLayoutManager(this,2)
        binding.rvTv.adapter = adapter
        adapter.submitList(listTv())
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
    /**
     * Returns drawable IDs in display order; the adapter receives the IDs themselves.
     */
    private fun listTv(): ArrayList<Int> {
        val listTv = arrayListOf<Int>()
        listTv.add(R.drawable.im_logo_fire_tv)
        listTv.add(R.drawable.im_logo_roku)
        listTv.add(R.drawable.im_logo_ss)
        listTv.add(R.drawable.im_logo_panasonic)
        listTv.add(R.drawable.im_logo_lg)
        listTv.add(R.drawable.im_logo_tcl)
        listTv.add(R.drawable.im_logo_other)
        return listTv
    }
}
