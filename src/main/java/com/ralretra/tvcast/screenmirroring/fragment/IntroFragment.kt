/*
 * Fills one onboarding page, chosen by the integer stored under ARG_POSITION in the fragment
 * arguments. onCreateView inflates the binding, and onViewCreated then sets the title, description
 * and Glide-loaded image for that page. Common.test_native_full_screen decides two things: whether
 * page 1 shows aniOb, and whether page 2 shows its intro content or a full-screen native ad in
 * flNative. The two containers clView and flNative are always toggled as a pair, so exactly one of
 * them is visible.
 */
package com.ralretra.tvcast.screenmirroring.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.ads.NativeFullScreen
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.databinding.FragmentIntroBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

class IntroFragment : Fragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be used before the view
     * exists.
     */
    private lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntroBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, or the key is absent, the layout stays exactly as inflated.
        arguments?.let { bundle ->
            if (bundle.containsKey(ARG_POSITION)) {
                when (bundle.getInt(ARG_POSITION)) {
                    0 -> {
                        binding.tvContent.text = getString(R.string.smart_mirror)
                        binding.tvDescription.text =
                            getString(R.string.screen_mirroring_on_multiple_devices)
                        Glide.with(requireContext()).load(R.drawable.im_intro_1)
                            .into(binding.ivIntro)
                        binding.clView.visible()
                        binding.flNative.gone()
                    }

                    1 -> {
                        binding.tvContent.text = getString(R.string.cast_image_videos)
                        binding.tvDescription.text =
                            getString(R.string.cast_image_videos_from_your_phone_to_your_tv)
                        Glide.with(requireContext()).load(R.drawable.im_intro_2)
                            .into(binding.ivIntro)

                        binding.clView.visible()
                        binding.flNative.gone()

                        // Only the exact string "no" hides aniOb; any other value, including an
                        // empty one, shows it.
                        if (Common.test_native_full_screen == "no") {
                            binding.aniOb.gone()
                        } else {
                            binding.aniOb.visible()
                        }
                    }

                    2 -> {
                        // With the flag equal to "no", page 2 shows the same content as the
                        // fallback branch below.
                        if (Common.test_native_full_screen == "no") {
                            binding.tvContent.text = getString(R.string.unlimited_cast)
                            binding.tvDescription.text =
                                getString(R.string.quickly_cast_videos_photos_and_web_browser)
                            Glide.with(requireContext()).load(R.drawable.im_intro_3)
                                .into(binding.ivIntro)

                            binding.clView.visible()
                            binding.flNative.gone()
                        } else {
                            // The intro content is hidden so the native ad placed in flNative
                            // fills the page instead.
                            binding.clView.gone()
                            binding.flNative.visible()
                            NativeFullScreen.showNative(
                                requireContext(), binding.flNative, "onboarding"
                            )
                        }
                    }

                    else -> {
                        // Any position other than 0, 1 or 2 (for example 3 or -1) falls back to
                        // the third page's text and image, with no ad.
                        binding.tvContent.text = getString(R.string.unlimited_cast)
                        binding.tvDescription.text =
                            getString(R.string.quickly_cast_videos_photos_and_web_browser)
                        Glide.with(requireContext()).load(R.drawable.im_intro_3)
                            .into(binding.ivIntro)
                        binding.clView.visible()
                        binding.flNative.gone()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers building this fragment must put the page index under this key.
         */
        const val ARG_POSITION = "position"
    }
}
