/*
 * Turns raw touch events on a view into swipe callbacks. onTouch hands each event to a
 * GestureDetector, whose inner GestureListener sorts flings by direction and passes scrolls on.
 * Subclasses override the empty onSwipe and onScroll hooks to react.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

internal open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    protected open fun onSwipeLeft() {}

    protected open fun onSwipeRight() {}

    protected open fun onSwipeTop() {}

    protected open fun onSwipeBottom() {}

    protected open fun onScroll(e1: MotionEvent, e2: MotionEvent)  {

    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the down event, so onTouch returns true and the view keeps getting
         * the move and up events that scrolls and flings are built from.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The subclass hook takes non-null events, so a scroll with no start event is not
            // passed on.
            if (e1 != null) this@OnSwipeTouchListener.onScroll(e1, e2)
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Without the start event no distance can be measured, so the fling is not consumed.
            if (e1 == null) return false
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger axis decides the direction. A fling 150 px right and 40 px down
                // counts as horizontal, and with a velocityX above 100 it calls onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // This is true only when a swipe hook was called.
            return result
        }

    }

    companion object {
        /**
         * Both limits must be strictly exceeded: distance in pixels, and velocity as
         * GestureDetector reports it.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
