package app.video.gesture

/**
 * Fired only while the video is unzoomed, based on where the tap falls across the width.
 */
interface DoubleTapPositionalListener {
    /**
     * Notify the listener that the video box was double-tapped on the right side
     */
    fun onRightDoubleTap()

    /**
     * Notify the listener that the video box was double-tapped on the left side
     */
    fun onLeftDoubleTap()
}
