/*
 * Receives the double-tap and deferred single-tap notifications from VideoGestureDetector.
 */
package app.video.gesture

interface DoubleTapListener {
    fun onDoubleTap()

    fun onSingleTap()
}
