/*
 * Turns the fragment into a remote control for a Roku device. Taps on buttons and swipes or double
 * taps on a touchpad area become key presses sent through CastClient. A shared "count_remote"
 * counter in Prefs limits how many keys non-premium users can send; once it runs out, a dialog
 * offers a purchase or a rewarded ad. Every send path checks the quota before sending. Tap paths
 * also require CastManager to report a connection and open DevicePickerActivity when it does not.
 * Voice input comes back through onActivityResult and is sent one character at a time.
 */
package com.ralretra.tvcast.screenmirroring.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.IapActivity
import com.ralretra.tvcast.screenmirroring.ads.RewardAds
import com.ralretra.tvcast.screenmirroring.ads.RewardCallback
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.OnSwipeTouchListener
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.databinding.DialogPremiumBinding
import com.ralretra.tvcast.screenmirroring.databinding.FragmentRemoteRokuBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible
import java.util.Locale

class RemoteRokuFragment : Fragment(), View.OnClickListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment never
     * keeps views after they are destroyed.
     */
    private var _binding: FragmentRemoteRokuBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Tags the speech recognizer launch so onActivityResult can pick out its result from other
     * activity results.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 147
    /**
     * Assigned in onViewCreated; while it is null, every quota check is skipped and keys are sent
     * freely.
     */
    private var prefs: Prefs? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the passed one, and does not attach
        // to container; the framework adds the returned root.
        _binding = FragmentRemoteRokuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = Prefs(requireContext())
        // Switches to D-pad mode: highlights this button, resets the touchpad button, shows
        // dpadSection and hides the touchpad, so only one input area is visible at a time. When no
        // device is connected, opens the picker instead and leaves the current mode as it is.
        binding.ibRemote.setOnClickListener {
            if (CastManager.getInstance().isConnected) {
                binding.ibRemote.setBackgroundResource(R.drawable.bg_dpad_selected)
                binding.ibRemote.setImageResource(R.drawable.ic_remote_selected)
                binding.ibTouchpad.setBackgroundColor(Color.TRANSPARENT)
                binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_df)
                binding.dpadSection.visible()
                binding.ivTouchpad.gone()
                requireContext().logEvent("remote_click")
            } else {
                requireActivity().startActivity(
                    Intent(
                        requireContext(), DevicePickerActivity::class.java
                    )
                )
                requireActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }
        // Mirror of the remote toggle: highlights the touchpad button, hides the D-pad and shows
        // the touchpad surface.
        binding.ibTouchpad.setOnClickListener {
            if (CastManager.getInstance().isConnected) {
                binding.ibTouchpad.setBackgroundResource(R.drawable.bg_touchpad_selected)
                binding.ibTouchpad.setImageResource(R.drawable.ic_touchpad_selected)
                binding.ibRemote.setBackgroundColor(Color.TRANSPARENT)
                binding.ibRemote.setImageResource(R.drawable.ic_remote_df)
                binding.dpadSection.gone()
                binding.ivTouchpad.visible()
                requireContext().logEvent("touchpad_click")
            } else {
                requireActivity().startActivity(
                    Intent(
                        requireContext(), DevicePickerActivity::class.java
                    )
                )
                requireActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }
        // All these views share onClick, which tells them apart by comparing references; a view
        // added here also needs a matching branch in onClick's when.
        binding.ibBack.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibPower.setOnClickListener(this)
        binding.dpad.upButton.setOnClickListener(this)
        binding.dpad.leftButton.setOnClickListener(this)
        binding.dpad.downButton.setOnClickListener(this)
        binding.dpad.rightButton.setOnClickListener(this)
        binding.dpad.okButton.setOnClickListener(this)
        binding.ibReplay.setOnClickListener(this)
        binding.ibMic.setOnClickListener(this)
        binding.ibInfo.setOnClickListener(this)
        binding.ibPrev.setOnClickListener(this)
        binding.ibPlayPause.setOnClickListener(this)
        binding.ibNext.setOnClickListener(this)
        binding.ibKeyboard.setOnClickListener(this)
        binding.ibInput.setOnClickListener(this)
        binding.ibMute.setOnClickListener(this)
        binding.btnVolumeUp.setOnClickListener(this)
        binding.btnVolumeDown.setOnClickListener(this)

        // The touchpad handlers do not check CastManager.isConnected; they only apply the quota
        // check and then send the key.
        binding.ivTouchpad.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeTop() {
                // Quota check shared by every send path. The stored value is read (default 1),
                // incremented and saved, then compared to 5. On a fresh install, reads 1 to 5 send
                // keys (five actions). The sixth read sees 6, stores 7 and shows the dialog. The
                // counter keeps rising even while blocked.
                if (prefs != null && !prefs!!.premium) {
                    var count = prefs!!.getInt("count_remote", 1)
                    if (count != null) {
                        prefs!!.setInt("count_remote", count + 1)
                        if (count > 5) {
                            showPremiumDialog()
                            return
                        }
                    }
                }
                CastClient.sendRemoteKey(RokuKey.UP)
                requireContext().logEvent("touchpad_swipe_up")
                // The super call runs after the key is sent.
                super.onSwipeTop()
            }

            override fun onSwipeLeft() {
                if (prefs != null && !prefs!!.premium) {
                    var count = prefs!!.getInt("count_remote", 1)
                    if (count != null) {
                        prefs!!.setInt("count_remote", count + 1)
                        if (count > 5) {
                            showPremiumDialog()
                            return
                        }
                    }
                }
                CastClient.sendRemoteKey(RokuKey.LEFT)
                requireContext().logEvent("touchpad_swipe_left")
                super.onSwipeLeft()
            }

            override fun onSwipeBottom() {
                if (prefs != null && !prefs!!.premium) {
                    var count = prefs!!.getInt("count_remote", 1)
                    if (count != null) {
                        prefs!!.setInt("count_remote", count + 1)
                        if (count > 5) {
                            showPremiumDialog()
                            return
                        }
                    }
                }
                CastClient.sendRemoteKey(RokuKey.DOWN)
                requireContext().logEvent("touchpad_swipe_down")
                super.onSwipeBottom()
            }

            override fun onSwipeRight() {
                if (prefs != null && !prefs!!.premium) {
                    var count = prefs!!.getInt("count_remote", 1)
                    if (count != null) {
                        prefs!!.setInt("count_remote", count + 1)
                        if (count > 5) {
                            showPremiumDialog()
                            return
                        }
                    }
                }
                CastClient.sendRemoteKey(RokuKey.RIGHT)
                requireContext().logEvent("touchpad_swipe_right")
                super.onSwipeRight()
            }

            override fun onDoubleTapF(event: MotionEvent?) {
                if (prefs != null && !prefs!!.premium) {
                    var count = prefs!!.getInt("count_remote", 1)
                    if (count != null) {
                        prefs!!.setInt("count_remote", count + 1)
                        if (count > 5) {
                            showPremiumDialog()
                            return
                        }
                    }
                }
                // A double tap on the touchpad acts as the OK/select key, the same key the D-pad's
                // okButton sends.
                CastClient.sendRemoteKey(RokuKey.SELECT)
                requireContext().logEvent("touchpad_ok")
                super.onDoubleTapF(event)
            }
        })
    }

    /**
     * Order matters: connection check, then quota, then dispatch. A disconnected tap never uses
     * quota. A connected tap of any registered view uses one unit before the when runs, including
     * mic and keyboard, which send no key themselves.
     */
    override fun onClick(v: View?) {
        if (CastManager.getInstance().isConnected) {
            if (prefs != null && !prefs!!.premium) {
                var count = prefs!!.getInt("count_remote", 1)
                if (count != null) {
                    prefs!!.setInt("count_remote", count + 1)
                    if (count > 5) {
                        showPremiumDialog()
                        return
                    }
                }
            }
            // Matches by view identity against the current binding. A view with no branch does
            // nothing, but its tap has still been counted.
            when (v) {
                binding.ibPower -> {
                    requireContext().logEvent("power_off_click")
                    CastClient.sendRemoteKey(RokuKey.POWER_OFF)
                }

                binding.ibHome -> {
                    CastClient.sendRemoteKey(RokuKey.HOME)
                    requireContext().logEvent("home_click")
                }

                binding.ibBack -> {
                    CastClient.sendRemoteKey(RokuKey.BACK)
                    requireContext().logEvent("back_click")
                }

                binding.ibInfo -> {
                    CastClient.sendRemoteKey(RokuKey.INFO)
                    requireContext().logEvent("info_click")
                }

                // Launches the system speech recognizer in free-form mode with the device locale;
                // the recognized text reaches onActivityResult under REQUEST_CODE_SPEECH_INPUT.
                binding.ibMic -> {
                    requireContext().logEvent("mic_click")
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_text))
                    // Any exception from the launch, for example when no activity can handle the
                    // intent, is swallowed, so the tap only logs an event.
                    try {
                        startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
                    } catch (e: Exception) {
                    }
                }

                binding.ibReplay -> {
                    CastClient.sendRemoteKey(RokuKey.INTANT_REPLAY)
                    requireContext().logEvent("replay_click")
                }

                binding.ibNext -> {
                    CastClient.sendRemoteKey(RokuKey.FWD)
                    requireContext().logEvent("next_click")
                }

                binding.ibPlayPause -> {
                    CastClient.sendRemoteKey(RokuKey.PLAY)
                    requireContext().logEvent("play_pause_click")
                }

                binding.ibPrev -> {
                    CastClient.sendRemoteKey(RokuKey.REV)
                    requireContext().logEvent("prev_click")
                }

                binding.ibMute -> {
                    CastClient.sendRemoteKey(RokuKey.VOLUME_MUTE)
                    requireContext().logEvent("mute_click")
                }

                // Sends the input/tuner key while logging the event name "exit_click".
                binding.ibInput -> {
                    CastClient.sendRemoteKey(RokuKey.INPUTTUNER)
                    requireContext().logEvent("exit_click")
                }

                binding.ibKeyboard -> {
                    requireContext().logEvent("keyboard_click")
                    // Opens TextInputDialog for typed text. fragmentManager may be null, in which
                    // case nothing is shown.
                    val dialog = TextInputDialog()
                    fragmentManager?.let { dialog.show(it, TextInputDialog::class.java.name) }
                }

                binding.btnVolumeUp -> {
                    CastClient.sendRemoteKey(RokuKey.VOLUME_UP)
                    requireContext().logEvent("volume_up_click")
                }

                binding.btnVolumeDown -> {
                    CastClient.sendRemoteKey(RokuKey.VOLUME_DOWN)
                    requireContext().logEvent("volume_down_click")
                }

                binding.dpad.upButton -> {
                    CastClient.sendRemoteKey(RokuKey.UP)
                    requireContext().logEvent("up_click")
                }

                binding.dpad.downButton -> {
                    CastClient.sendRemoteKey(RokuKey.DOWN)
                    requireContext().logEvent("down_click")
                }

                binding.dpad.leftButton -> {
                    CastClient.sendRemoteKey(RokuKey.LEFT)
                    requireContext().logEvent("left_click")
                }

                binding.dpad.rightButton -> {
                    CastClient.sendRemoteKey(RokuKey.RIGHT)
                    requireContext().logEvent("right_click")
                }

                binding.dpad.okButton -> {
                    CastClient.sendRemoteKey(RokuKey.SELECT)
                    requireContext().logEvent("ok_click")
                }
            }
        } else {
            requireActivity().startActivity(
                Intent(
                    requireContext(), DevicePickerActivity::class.java
                )
            )
            requireActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful speech result for this fragment's request code; any other
        // result goes straight to super.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            // Uses only the first (top) recognition candidate. Splitting on an empty regex yields
            // single characters plus empty strings at the ends, which the filter drops. For "hi
            // you", six keys go out: h, i, the encoded space, y, o, u, each prefixed with
            // RokuKey.LIT_. Voice text does not go through the quota check.
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                ?.split("".toRegex())?.filter { it.isNotEmpty() }?.forEach {
                    if (it == " ") {
                        // Spaces are sent URL-encoded
                        CastClient.sendRemoteKey(RokuKey.LIT_ + "%20")
                    } else {
                        CastClient.sendRemoteKey(RokuKey.LIT_ + it)
                    }
                }
        }
        // Calls super after handling so the base fragment still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

       /**
        * Shown when the quota runs out. It builds a custom-layout AlertDialog with a transparent
        * window background so the layout's own shape shows, and it can be cancelled. It uses its
        * own Prefs instance rather than the fragment field.
        */
       private fun showPremiumDialog() {
        val prefs = Prefs(requireContext())
        val bindingAlert = DialogPremiumBinding.inflate(layoutInflater)
        bindingAlert.tvTitle.setText(getString(R.string.remotes_are_over))
        bindingAlert.tvDescription.setText(getString(R.string.you_have_used_up_all_your_remotes_to_continue_using_you_can_watch_ads_or_buy_our_pro_version))
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(bindingAlert.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        // Upgrade closes the dialog and opens IapActivity. The counter is not reset here.
        bindingAlert.lnUpdatePro.setOnClickListener {
            dialog.dismiss()
            requireActivity().startActivity(
                Intent(
                    requireContext(), IapActivity::class.java
                )
            )
        }
        // Watching an ad resets the counter only when the ad finishes with RewardAds.isSuccess()
        // true at dismissal. Setting it to 3 allows reads 3, 4 and 5, which is three more actions
        // before the dialog returns. Fail does nothing, so the quota stays used up.
        bindingAlert.lnWatchAds.setOnClickListener {
            dialog.dismiss()
            RewardAds.showRewards(requireActivity(), object : RewardCallback {
                override fun Fail() {

                }

                override fun Dismiss() {
                    if (RewardAds.isSuccess()) {
                        prefs.setInt("count_remote", 3)
                    }
                }

            })
        }
    }
}
