package app.playback.listener

/**
 * Listener for playback events.
 */
interface PlaybackListener {
    /**
     * Called when playback has ended.
     */
    fun onEventPlaybackEnded()

    /**
     * Called when playback has started
     */
    fun onEventPlaybackStarted()

    /**
     * Called when the playback progress is updated.
     */
    fun onEventProgressUpdate(progress: Float)

    /**
     * Has no doc comment, unlike the other callbacks. Nothing here ties it to a particular
     * playback state.
     */
    fun onStart()

    fun onPause()
}
