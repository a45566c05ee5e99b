/*
 * Gives a view a one-shot fade-out using the view's property animator, then hides it in the end
 * action.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.view.View

object Effect {
    /**
     * Fades the view out over duration ms, then leaves it GONE (with its alpha restored, so a later
     * visible() shows it again).
     */
    @JvmStatic
    fun disappear(view: View, duration: Int) {
        view.animate().alpha(0f).setDuration(duration.toLong()).withEndAction {
            view.visibility = View.GONE
            // Alpha is reset only after GONE is set, so the restored opacity is never drawn.
            view.alpha = 1f
        }.start()
    }
}
