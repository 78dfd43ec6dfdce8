package app.listener

import android.view.MotionEvent

/**
 * Receives events with no return value, so it cannot mark an event consumed.
 */
interface TouchListener {
    /**
     * Alert touch listener to the incoming `event`.
     */
    fun onTouch(event: MotionEvent)
}
