/*
 * Turns raw touch events on a view into gesture callbacks by feeding every event to a platform
 * GestureDetector. The detector's listener is an inner class that calls the outer open hooks, so a
 * subclass only overrides the hooks it needs. Flings are sorted by their dominant axis and must
 * pass both a distance and a speed threshold before a direction hook fires.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touchpad gestures: a fling in one of four directions, a single tap and a double tap.
 * Subclasses override the callbacks they need; the defaults do nothing.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * There is one detector per listener instance, and it keeps state across the events of a
     * gesture, so this listener must see the whole event stream.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Because onDown always returns true, the detector reports the first touch as consumed and
        // the view keeps delivering the rest of the gesture.
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onSingleTap() {}

    open fun onDoubleTapF(event: MotionEvent?) {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val swipeThreshold = 100
        private val swipeVelocityThreshold = 100

        /**
         * If this returned false, the detector would ignore the gesture and no fling or tap would
         * fire.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        /**
         * This fires only after the double-tap timeout passes with no second tap, so a double tap
         * never also reports a single tap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTapF(e)
            return true
        }

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            // Without a start event the distance cannot be measured, so the fling is ignored.
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // The larger axis wins, and a tie goes to the vertical branch. For example, diffX=150,
            // diffY=-40 and velocityX=800 px/s call onSwipeRight. Distance must exceed 100 px and
            // speed 100 px/s.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > swipeThreshold && abs(velocityX) > swipeVelocityThreshold) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                    return true
                }
            } else if (abs(diffY) > swipeThreshold && abs(velocityY) > swipeVelocityThreshold) {
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
                return true
            }
            // A fling that fails the thresholds returns false and stays unhandled.
            return false
        }
    }
}
