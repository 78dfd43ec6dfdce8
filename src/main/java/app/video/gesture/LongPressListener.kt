/*
 * Receives the long presses that VideoGestureDetector forwards, with their view and event.
 */
package app.video.gesture

import android.view.MotionEvent
import android.view.View

interface LongPressListener {
    fun onLongPress(view: View?, event: MotionEvent?)
}
