package obmeto

/**
 * Told when a tracked screen starts (its view is attached to the tracker) and when it ends (the
 * view's first frame is drawn, or the view is detached first).
 */
interface PlaybackEndListener {
    fun onStart()

    fun onEnd()
}
