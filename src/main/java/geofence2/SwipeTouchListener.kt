/*
 * Touch listener that passes each event to a GestureDetector and turns flings into four
 * overridable swipe callbacks. It also reports each scroll step with the start and current events.
 * Subclasses override only the callbacks they need, and the defaults do nothing.
 */
package geofence2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import app.util4.Logger2

import kotlin.math.abs

open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The detector returns onDown's true for the down event, which keeps the rest of the
        // gesture coming to this listener.
        return gestureDetector.onTouchEvent(event)
    }

    protected open fun onSwipeRight() {}
    protected open fun onSwipeLeft() {}

    protected open fun onSwipeUp() {}
    protected open fun onSwipeDown() {}

    protected open fun onScrolled(e1: MotionEvent?, e2: MotionEvent?){

    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private fun handleHorizontalFling(diffX: Float) {
            if (diffX > 0) {
                onSwipeRight()
            } else {
                onSwipeLeft()
            }
        }

        private fun handleVerticalFling(diffY: Float) {
            if (diffY > 0) {
                onSwipeDown()
            } else {
                onSwipeUp()
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Each scroll step is forwarded with the first and current events before the default
            // handling.
            onScrolled(e1, e2)

            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event no distance can be measured, so the fling is left
            // unhandled.
            if (e1 == null) return false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Horizontal wins only when it is the larger movement and passes both thresholds.
                // Otherwise a vertical swipe fires if its own thresholds pass, e.g. dx 150 and dy
                // 120 with x velocity 50 and y velocity 300 gives onSwipeDown.
                val isHorizontalFling = abs(diffX) > abs(diffY)
                val isSignificantHorizontalMovement = abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
                val isSignificantVerticalMovement = abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD

                if (isHorizontalFling && isSignificantHorizontalMovement) {
                    handleHorizontalFling(diffX)
                    return true
                } else if (isSignificantVerticalMovement) {
                    handleVerticalFling(diffY)
                    return true
                }
            } catch (exception: Exception) {
                Logger2.logDebug("onFling: $exception.message")
            }
            return false
        }
    }

    companion object {
        /**
         * Distance is in pixels and velocity in pixels per second, and both are compared as
         * absolute values.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
