/*
 * Builds a two-page remote screen: the first page depends on the kind of TV the cast manager is
 * connected to, and the second page is always the channel list. onCreate picks one branch, sets
 * the title and, for LG or Samsung, prepares a saved address or a socket before adding the page.
 * The pager and tabs are wired only after both pages exist.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.adapter.ViewPagerAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityRemoteTvBinding
import com.ralretra.tvcast.screenmirroring.fragment.ChannelFragment
import com.ralretra.tvcast.screenmirroring.fragment.RemoteLGFragment
import com.ralretra.tvcast.screenmirroring.fragment.RemoteRokuFragment
import com.ralretra.tvcast.screenmirroring.fragment.RemoteSamSungFragment
import com.ralretra.tvcast.screenmirroring.utils.LGTV
import com.ralretra.tvcast.screenmirroring.utils.LGTVSingleTon
import com.ralretra.tvcast.screenmirroring.utils.WebSocketUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class RemoteTvActivity : BaseActivity() {

    private lateinit var binding: ActivityRemoteTvBinding
    /**
     * Set only in the LG branch below, so no other path may read it.
     */
    private lateinit var tvControlInstance: LGTV

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this, "remote_tv")

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.iap.setOnClickListener {
            goActivity(IapActivity::class.java)
        }

        val adapter = ViewPagerAdapter(this)
        // Each branch adds exactly one remote fragment, so the remote page is always index 0 and
        // the channel page is index 1, which the tab setup at the end relies on. With no connected
        // device, the Roku remote is shown under the generic title.
        if (CastManager.getInstance().connectableDevice == null) {
            binding.tvTitle.text = getString(R.string.remote_tv)
            adapter.addFragment(RemoteRokuFragment())
        }else if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {

            binding.tvTitle.text = getString(R.string.remote_for_roku)
            logEvent("remote_roku_screen")
            adapter.addFragment(RemoteRokuFragment())
        }else if (TVType.isLGTV(CastManager.getInstance().connectableDevice)) {
            binding.tvTitle.text = getString(R.string.remote_for_lg_tv)
            logEvent("remote_lg_screen")
            // Stored preferences are loaded before myIP is replaced with the connected device's
            // address, and that address is then saved.
            tvControlInstance = LGTVSingleTon.getInstance(this@RemoteTvActivity)
            tvControlInstance.loadMainPreferences()
            tvControlInstance.myIP = CastManager.getInstance().connectableDevice?.ipAddress
            tvControlInstance.saveIPPreference()
            adapter.addFragment(RemoteLGFragment())
        }else if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
            binding.tvTitle.text = getString(R.string.remote_for_samsung)
            logEvent("remote_samsung_screen")
            // Opens the socket to the device's address before the Samsung remote page is created.
            WebSocketUtils.initWebSocket(
                this,
                CastManager.getInstance().connectableDevice.ipAddress,
                "eW91cG9wYWE=",
                null
            )
            adapter.addFragment(RemoteSamSungFragment())
        } else {
            binding.tvTitle.text = getString(R.string.remote_tv)
            binding.tvDescription.visible()
            adapter.addFragment(RemoteRokuFragment())
        }
        adapter.addFragment(ChannelFragment())

        binding.pager.adapter = adapter
        // Swiping is disabled, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        // The configure callback does nothing; icons and labels are set afterwards by index, which
        // works because exactly two tabs exist at this point.
        TabLayoutMediator(
            binding.tabLayout, binding.pager
        ) { _, _ -> }.attach()
        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_remote)
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_channel)
        binding.tabLayout.getTabAt(0)?.text = "Remote"
        binding.tabLayout.getTabAt(1)?.text = "Apps"


    }


}
