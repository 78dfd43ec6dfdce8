/*
 * Gesture listener that tracks a horizontal scroll offset and passes each new value through
 * validator.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class ScrollClampListener(
        private val context: Context,
        private val validator: (Float) -> Float
) : GestureDetector.SimpleOnGestureListener() {

    private var scrollOffset = 0f

    fun setScrollOffset(initialScrollOffsetPx: Float) {
        scrollOffset = validator(initialScrollOffsetPx)
    }

    /**
     * distanceX is the movement since the last event, so an offset of 10 with a distanceX of 4
     * becomes 6 before validation.
     */
    override fun onScroll(e1: MotionEvent?, motionEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        scrollOffset -= distanceX
        scrollOffset = validator(scrollOffset)
        return true
    }
}
