/*
 * Feeds the onboarding pager. The page count follows the full-screen native flag, and every page
 * is a new IntroFragment told its position through its arguments.
 */
package com.ralretra.tvcast.screenmirroring.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.fragment.IntroFragment

/**
 * The onboarding pages: three, or four when remote config adds the full-screen native page.
 */
class IntroAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = if (Common.test_native_full_screen == "no") 3 else 4

    override fun createFragment(position: Int): Fragment = IntroFragment().apply {
        // Passing the position as an argument lets the system recreate the fragment with the same
        // page.
        arguments = bundleOf(IntroFragment.ARG_POSITION to position)
    }
}
