/*
 * Lays out an LG TV remote and turns each press into a key sent to the TV through the shared
 * LGTVSingleTon instance. Button taps go through onClick, which sends the user to the device
 * picker when CastManager reports no connection. Otherwise onClick asks usePress for permission
 * and then maps the tapped view to a key. Touchpad gestures call usePress directly. usePress keeps
 * the non-premium quota in the "count_remote" preference and opens showPremiumDialog once it runs
 * out, and that dialog's rewarded ad resets the same counter. The panel toggles only change which
 * views are visible and never touch the counter.
 */
package com.ralretra.tvcast.screenmirroring.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.ads.RewardAds
import com.ralretra.tvcast.screenmirroring.ads.RewardCallback
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.OnSwipeTouchListener
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.DialogPremiumBinding
import com.ralretra.tvcast.screenmirroring.databinding.FragmentRemoteLGBinding
import com.ralretra.tvcast.screenmirroring.utils.LGTV
import com.ralretra.tvcast.screenmirroring.utils.LGTVSingleTon
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

/**
 * Remote screen for LG TVs that sends keys through LGTV and limits non-premium users through the
 * shared "count_remote" counter.
 */
class RemoteLGFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView. Every listener set up in onViewCreated reads it, so it must be assigned
     * before those run.
     */
    private lateinit var binding: FragmentRemoteLGBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached; the returned root is then placed into the container by the fragment
        // machinery.
        binding = FragmentRemoteLGBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every button from here down shares this fragment as its listener, so onClick tells them
        // apart by comparing the view it receives.
        binding.ibBack.setOnClickListener(this)
        binding.ibExit.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.btnVolumeUp.setOnClickListener(this)
        binding.btnVolumeDown.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.btnChannelUp.setOnClickListener(this)
        binding.btnChannelDown.setOnClickListener(this)
        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)
        binding.ibPrev.setOnClickListener(this)
        binding.ibPlay.setOnClickListener(this)
        binding.ibPause.setOnClickListener(this)
        binding.ibNext.setOnClickListener(this)
        binding.ibStop.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnThree.setOnClickListener(this)
        binding.btnFour.setOnClickListener(this)
        binding.btnFive.setOnClickListener(this)
        binding.btnSix.setOnClickListener(this)
        binding.btnSeven.setOnClickListener(this)
        binding.btnEight.setOnClickListener(this)
        binding.btnNine.setOnClickListener(this)
        binding.btnZero.setOnClickListener(this)
        // Touchpad gestures share the "count_remote" counter with the buttons.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSingleTap() {
                if (usePress()) sendKey("Enter", LGTV.KEY_INDEX.ENTER)
            }

            override fun onSwipeRight() {
                if (usePress()) sendKey("Right", LGTV.KEY_INDEX.RIGHT)
            }

            override fun onSwipeLeft() {
                if (usePress()) sendKey("Left", LGTV.KEY_INDEX.LEFT)
            }

            override fun onSwipeTop() {
                if (usePress()) sendKey("Up", LGTV.KEY_INDEX.UP)
            }

            override fun onSwipeBottom() {
                if (usePress()) sendKey("Down", LGTV.KEY_INDEX.DOWN)
            }
        })
        // Shows either the numpad or the d-pad/touchpad area.
        binding.ibNumpad.setOnClickListener {
            // The numpad and flNumAndTrackpad are never shown together: whichever is visible now
            // is hidden, the other is shown, and the icon is swapped to match.
            if (binding.flNumAndTrackpad.isVisible) {
                binding.ibNumpad.setImageResource(R.drawable.iv_numpad_on)
                binding.lnNumpad.visible()
                binding.flNumAndTrackpad.gone()
            } else {
                binding.ibNumpad.setImageResource(R.drawable.ic_numpad_off)
                binding.lnNumpad.gone()
                binding.flNumAndTrackpad.visible()
            }
        }
        // The d-pad and the touchpad image are alternatives within the same area. Choosing one
        // hides the other and flips both tab icons.
        binding.ibRemote.setOnClickListener {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_lg_selected)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
        }
        binding.ibTouchpad.setOnClickListener {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_off)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_on)
            binding.dpadSection.gone()
            binding.ivTouchpad.visible()
        }
    }

    /**
     * Every key from buttons and gestures ends here, passing through the LGTVSingleTon instance
     * for this context.
     */
    private fun sendKey(name: String, key: LGTV.KEY_INDEX) {
        LGTVSingleTon.getInstance(requireContext()).send_key(name, key)
    }

    /**
     * Counts one press for a non-premium user: five free presses, then the premium dialog opens
     * and nothing is sent. Blocked presses still raise the counter.
     */
    private fun usePress(): Boolean {
        // Premium users skip the counter entirely, so for them it neither rises nor blocks.
        val prefs = Prefs(requireContext())
        if (!prefs.premium) {
            // The check uses the value read before the increment. Starting from the default 1,
            // reads 1 through 5 let the press through and store 2 through 6; the sixth press reads
            // 6 and is blocked.
            val t = prefs.getInt("count_remote", 1)
            prefs.setInt("count_remote", t + 1)
            if (t > 5) {
                // Each blocked press builds and shows a fresh dialog.
                showPremiumDialog()
                return false
            }
        }
        return true
    }

    override fun onClick(v: View?) {
        // Presses while disconnected open the device picker without using up a free press.
        if (!CastManager.getInstance().isConnected) {
            requireActivity().startActivity(Intent(requireContext(), DevicePickerActivity::class.java))
            // The picker opens with a fade transition instead of the default animation.
            requireActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            return
        }
        // The press is counted before the view is matched. Every view given this listener has a
        // branch below, so each counted tap sends exactly one key.
        if (!usePress()) return
        when (v) {
            binding.ibBack -> sendKey("Back", LGTV.KEY_INDEX.BACK)
            binding.ibHome -> {
                // Only home, power, volume and mute log an analytics event, tagged with the TV
                // type, before the key goes out.
                requireContext().logEvent("click_home_scr_remote", "tv_type", "LG")
                sendKey("Home", LGTV.KEY_INDEX.HOME)
            }
            binding.ibExit -> sendKey("Exit", LGTV.KEY_INDEX.EXIT)
            binding.ibPower -> {
                requireContext().logEvent("click_power_scr_remote", "tv_type", "LG")
                sendKey("Power", LGTV.KEY_INDEX.POWER)
            }
            binding.btnVolumeUp -> {
                requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "LG")
                sendKey("VolumeUp", LGTV.KEY_INDEX.VOLUME_UP)
            }
            binding.btnVolumeDown -> {
                requireContext().logEvent("click_volume_down_scr_remote", "tv_type", "LG")
                sendKey("VolumeDown", LGTV.KEY_INDEX.VOLUME_DOWN)
            }
            binding.ibMute -> {
                requireContext().logEvent("click_mute_scr_remote", "tv_type", "LG")
                sendKey("Mute", LGTV.KEY_INDEX.MUTE)
            }
            binding.btnChannelUp -> sendKey("ChannelUp", LGTV.KEY_INDEX.CHANNEL_UP)
            binding.btnChannelDown -> sendKey("ChannelDown", LGTV.KEY_INDEX.CHANNEL_DOWN)
            binding.dpad.upButton -> sendKey("Up", LGTV.KEY_INDEX.UP)
            binding.dpad.leftButton -> sendKey("Left", LGTV.KEY_INDEX.LEFT)
            binding.dpad.downButton -> sendKey("Down", LGTV.KEY_INDEX.DOWN)
            binding.dpad.rightButton -> sendKey("Right", LGTV.KEY_INDEX.RIGHT)
            binding.dpad.okButton -> sendKey("Enter", LGTV.KEY_INDEX.ENTER)
            // Prev and next map to rewind and fast-forward rather than to track skips.
            binding.ibPrev -> sendKey("Rewind", LGTV.KEY_INDEX.REWIND)
            binding.ibPlay -> sendKey("Play", LGTV.KEY_INDEX.PLAY)
            binding.ibPause -> sendKey("Pause", LGTV.KEY_INDEX.PAUSE)
            binding.ibNext -> sendKey("FastForward", LGTV.KEY_INDEX.FAST_FORWARD)
            binding.ibStop -> sendKey("Stop", LGTV.KEY_INDEX.STOP)
            binding.btnOne -> sendKey("1", LGTV.KEY_INDEX.NUM_1)
            binding.btnTwo -> sendKey("2", LGTV.KEY_INDEX.NUM_2)
            binding.btnThree -> sendKey("3", LGTV.KEY_INDEX.NUM_3)
            binding.btnFour -> sendKey("4", LGTV.KEY_INDEX.NUM_4)
            binding.btnFive -> sendKey("5", LGTV.KEY_INDEX.NUM_5)
            binding.btnSix -> sendKey("6", LGTV.KEY_INDEX.NUM_6)
            binding.btnSeven -> sendKey("7", LGTV.KEY_INDEX.NUM_7)
            binding.btnEight -> sendKey("8", LGTV.KEY_INDEX.NUM_8)
            binding.btnNine -> sendKey("9", LGTV.KEY_INDEX.NUM_9)
            binding.btnZero -> sendKey("0", LGTV.KEY_INDEX.NUM_0)
        }
    }

    /**
     * Shown once the free quota is used up; offers the purchase screen or a rewarded ad.
     */
    private fun showPremiumDialog() {
        // Read once here and captured by the reward callback, which writes the counter after the
        // dialog has been dismissed.
        val prefs = Prefs(requireContext())
        val bindingAlert = DialogPremiumBinding.inflate(layoutInflater)
        bindingAlert.tvTitle.setText(getString(R.string.remotes_are_over))
        bindingAlert.tvDescription.setText(getString(R.string.you_have_used_up_all_your_remotes_to_continue_using_you_can_watch_ads_or_buy_our_pro_version))
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(bindingAlert.root)
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Cancelable with back. Cancelling leaves the counter as it is, so the next press is
        // blocked again.
        dialog.setCancelable(true)
        dialog.show()
        bindingAlert.lnUpdatePro.setOnClickListener {
            dialog.dismiss()
            requireActivity().startActivity(Intent(requireContext(), IapActivity::class.java))
        }
        bindingAlert.lnWatchAds.setOnClickListener {
            dialog.dismiss()
            RewardAds.showRewards(requireActivity(), object : RewardCallback {
                override fun Dismiss() {
                    // Three more presses when the reward was earned, as on the other remotes.
                    if (RewardAds.isSuccess()) {
                        // Setting 3 means the next reads are 3, 4 and 5, which pass, and the read
                        // of 6 blocks again.
                        prefs.setInt("count_remote", 3)
                    }
                }

                // A failed ad leaves the counter unchanged, so the user stays blocked.
                override fun Fail() {
                }
            })
        }
    }
}
