/*
 * Long-press listener for a view. Presses are ignored until setLongPressEnabled(true); after that,
 * each long press plays haptic feedback and runs the callback. onDown returns true so every
 * gesture is claimed from its first touch.
 */
package app.doorbell.ui

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

internal class LongPressDetector(private val view: View, private val onLongPress: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
    private var longPressTriggered = false

    fun setLongPressEnabled(enabled: Boolean) {
        longPressTriggered = enabled
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (longPressTriggered) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            onLongPress.invoke()
        }
    }
}
