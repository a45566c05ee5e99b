/*
 * Turns a screen of remote-control buttons and a gesture pad into key-name strings sent through
 * WebSocketUtils. Every button is registered with the fragment as its click listener, so clicks go
 * through onClick, which checks the connection, then a press quota kept in Prefs under
 * "count_remote", and then maps the view to a key. Touchpad gestures take a separate path through
 * the OnSwipeTouchListener overrides, which apply the same quota check before calling sendKey.
 * Once the quota runs out, showPremiumDialog offers a purchase screen or a rewarded ad that partly
 * resets the counter.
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
import com.ralretra.tvcast.screenmirroring.cast.utils.OnSwipeTouchListener
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.DialogPremiumBinding
import com.ralretra.tvcast.screenmirroring.databinding.FragmentRemoteSamSungBinding
import com.ralretra.tvcast.screenmirroring.utils.WebSocketUtils
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

/**
 * Implements View.OnClickListener so that one onClick handles every registered button, telling
 * them apart by view identity.
 */
class RemoteSamSungFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; any access before that throws an uninitialized-property exception.
     */
    private lateinit var binding: FragmentRemoteSamSungBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container, so the root is
        // not attached here and is returned for the fragment to attach.
        binding = FragmentRemoteSamSungBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Suppresses the lint warning raised by the touch listener set on ivTouchpad below, which does
     * not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view registered here is matched by identity in onClick's when, so a new button
        // needs both a registration here and a matching branch there.
        binding.ibBack.setOnClickListener(this)
        binding.ibExit.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.btnVolUp.setOnClickListener(this)
        binding.btnVolDown.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.btnChannelUp.setOnClickListener(this)
        binding.btnChannelDown.setOnClickListener(this)
        binding.ivRed.setOnClickListener(this)
        binding.ivGreen.setOnClickListener(this)
        binding.ivYellow.setOnClickListener(this)
        binding.ivBlue.setOnClickListener(this)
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
        // This one Prefs instance is captured by all five gesture overrides below.
        val prefs = Prefs(requireContext())
        // Gestures do not pass through onClick, so its connection check is not applied here; each
        // override runs only the quota check and then sends its key.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSingleTap() {
                if (!prefs.premium) {
                    // The counter starts at 1 by default and is raised on every gesture. Reads of
                    // 1 through 5 send the key; the sixth read sees 6, which is greater than 5, so
                    // the dialog opens instead.
                    val t = prefs.getInt("count_remote", 1)
                    prefs.setInt("count_remote", t + 1)
                    if (t > 5) {
                        showPremiumDialog()
                        return
                    }
                }
                // A single tap sends the same key as the d-pad OK button.
                sendKey("KEY_ENTER")
            }

            override fun onSwipeRight() {
                if (!prefs.premium) {
                    val t = prefs.getInt("count_remote", 1)
                    prefs.setInt("count_remote", t + 1)
                    if (t > 5) {
                        showPremiumDialog()
                        return
                    }
                }
                sendKey("KEY_RIGHT")
            }

            override fun onSwipeLeft() {
                if (!prefs.premium) {
                    val t = prefs.getInt("count_remote", 1)
                    prefs.setInt("count_remote", t + 1)
                    if (t > 5) {
                        showPremiumDialog()
                        return
                    }
                }
                sendKey("KEY_LEFT")
            }

            override fun onSwipeTop() {
                if (!prefs.premium) {
                    val t = prefs.getInt("count_remote", 1)
                    prefs.setInt("count_remote", t + 1)
                    if (t > 5) {
                        showPremiumDialog()
                        return
                    }
                }
                sendKey("KEY_UP")
            }

            override fun onSwipeBottom() {
                if (!prefs.premium) {
                    val t = prefs.getInt("count_remote", 1)
                    prefs.setInt("count_remote", t + 1)
                    if (t > 5) {
                        showPremiumDialog()
                        return
                    }
                }
                sendKey("KEY_DOWN")
            }

        })
        // Swaps the numpad and the trackpad container, using the container's current isVisible
        // state to pick which one gets visible() and which gets gone().
        binding.ibNumpad.setOnClickListener {
            if (binding.flNumAndTrackpad.isVisible) {
                binding.lnNumpad.visible()
                binding.flNumAndTrackpad.gone()
            } else {
                binding.lnNumpad.gone()
                binding.flNumAndTrackpad.visible()
            }
        }
        // The two mode buttons always change both icons and both panels together, so only one of
        // the d-pad and the touchpad is shown at a time.
        binding.ibRemote.setOnClickListener {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_white)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_off)
            binding.dpadSection.visible()
            binding.ivTouchpad.gone()
        }
        binding.ibTouchpad.setOnClickListener {
            binding.ibRemote.setImageResource(R.drawable.ic_remote_off)
            binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_white)
            binding.dpadSection.gone()
            binding.ivTouchpad.visible()
        }
    }

    /**
     * Passes the key name unchanged to WebSocketUtils.sendKey, so every key press in this fragment
     * goes through this call.
     */
    fun sendKey(key: String) {
        WebSocketUtils.sendKey(key)
    }

    /**
     * The connection check comes before the quota check, so presses made while disconnected open
     * the device picker without using up quota.
     */
    override fun onClick(v: View?) {
        val prefs = Prefs(requireContext())
        if (!WebSocketUtils.isConnected())
        {
            requireActivity().startActivity(Intent(requireContext(), DevicePickerActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            return
        }
        // Non-premium users get a limited number of key presses
        if (!prefs.premium) {
            // The counter is written back even when the dialog opens, so it keeps growing with
            // each refused press.
            val t = prefs.getInt("count_remote", 1)
            prefs.setInt("count_remote", t + 1)
            if (t > 5) {
                showPremiumDialog()
                return
            }
        }
        // A view with no matching branch does nothing, but it has already been counted against the
        // quota above.
        when (v) {
            binding.ibBack -> {
                sendKey("KEY_RETURN")
            }

            binding.ibHome -> {
                // Only home, power, volume, mute and the four d-pad directions log an analytics
                // event, each with the same tag pair; the other keys are sent without logging.
                requireContext().logEvent("click_home_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_HOME")
            }

            binding.ibExit -> {
                sendKey("KEY_EXIT")
            }

            binding.ibPower -> {
                requireContext().logEvent("click_power_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_POWER")
            }

            binding.btnVolUp -> {
                requireContext().logEvent("click_volume_up_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_VOLUP")
            }

            binding.btnVolDown -> {
                requireContext().logEvent("click_volume_down_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_VOLDOWN")
            }
            binding.btnChannelUp -> {
                sendKey("KEY_CHUP")
            }

            binding.btnChannelDown -> {
                sendKey("KEY_CHDOWN")
            }
            binding.ibMute -> {
                requireContext().logEvent("click_mute_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_MUTE")
            }
            binding.ivRed -> {
                sendKey("KEY_RED")
            }
            binding.ivGreen -> {
                sendKey("KEY_GREEN")
            }
            binding.ivYellow -> {
                sendKey("KEY_YELLOW")
            }
            binding.ivBlue -> {
                // The blue button sends KEY_CYAN, not a key named after blue.
                sendKey("KEY_CYAN")
            }
            binding.dpad.upButton -> {
                requireContext().logEvent("click_up_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_UP")
            }
            binding.dpad.leftButton -> {
                requireContext().logEvent("click_left_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_LEFT")
            }
            binding.dpad.downButton -> {
                requireContext().logEvent("click_down_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_DOWN")
            }
            binding.dpad.rightButton -> {
                requireContext().logEvent("click_right_scr_remote", "tv_type", "Samsung")
                sendKey("KEY_RIGHT")
            }
            binding.dpad.okButton -> {
                sendKey("KEY_ENTER")
            }
            // The previous and next buttons send rewind and fast-forward keys.
            binding.ibPrev -> {
                sendKey("KEY_REWIND")
            }
            binding.ibPlay -> {
                sendKey("KEY_PLAY")
            }
            binding.ibPause -> {
                sendKey("KEY_PAUSE")
            }
            binding.ibNext -> {
                sendKey("KEY_FF")
            }
            binding.ibStop -> {
                sendKey("KEY_STOP")
            }
            binding.btnOne -> {
                sendKey("KEY_1")
            }
            binding.btnTwo -> {
                sendKey("KEY_2")
            }
            binding.btnThree -> {
                sendKey("KEY_3")
            }
            binding.btnFour -> {
                sendKey("KEY_4")
            }
            binding.btnFive -> {
                sendKey("KEY_5")
            }
            binding.btnSix -> {
                sendKey("KEY_6")
            }
            binding.btnSeven -> {
                sendKey("KEY_7")
            }
            binding.btnEight -> {
                sendKey("KEY_8")
            }
            binding.btnNine -> {
                sendKey("KEY_9")
            }
            binding.btnZero -> {
                sendKey("KEY_0")
            }
        }
    }

    /**
     * Opens a dialog offering either the purchase screen or a rewarded ad; the ad is the only path
     * shown here that resets the press counter.
     */
    fun showPremiumDialog() {
        val prefs = Prefs(requireContext())
        // Uses a custom layout whose title and description are replaced with the remotes-exhausted
        // strings.
        val bindingAlert = DialogPremiumBinding.inflate(layoutInflater)
        bindingAlert.tvTitle.setText(getString(R.string.remotes_are_over))
        bindingAlert.tvDescription.setText(getString(R.string.you_have_used_up_all_your_remotes_to_continue_using_you_can_watch_ads_or_buy_our_pro_version))
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(bindingAlert.root)
        // Clears the window background so that only the custom layout's own background shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A cancelled dialog leaves the counter unchanged, so the next limited press opens the
        // dialog again.
        dialog.setCancelable(true)
        dialog.show()
        // Listeners are attached after show(); each one dismisses the dialog before leaving it.
        bindingAlert.lnUpdatePro.setOnClickListener {
            dialog.dismiss()
            requireActivity().startActivity(Intent(requireContext(), IapActivity::class.java))
        }
        bindingAlert.lnWatchAds.setOnClickListener {
            dialog.dismiss()
            // When the ad closes, Dismiss changes the counter only if RewardAds.isSuccess()
            // reports a completed reward.
            RewardAds.showRewards(requireActivity(), object : RewardCallback {
                override fun Dismiss() {
                    if (RewardAds.isSuccess()) {
                        // Setting the counter to 3 allows three more presses: reads of 3, 4 and 5
                        // pass, and the next read of 6 opens the dialog again.
                        prefs.setInt("count_remote", 3)
                    }
                }

                // A failed ad leaves the counter as it was, so the next limited press opens the
                // dialog again.
                override fun Fail() {

                }
            })
        }
    }
}
