package quavivio

import app.model5.DsEvent

interface DailySummaryPlayer {
    /**
     * Starts playback of the loaded animation.
     */
    fun play3()

    /**
     * Pauses playback of the loaded animation.
     */
    fun pause3()

    /**
     * Stops playback of the loaded animation.
     */
    fun stop2()

    /**
     * Forwards the given event to the player.
     *
     * @param     event     Event used to trigger some visual effect.
     */
    fun onEvent(event: DsEvent)

    /**
     * True while playback is running, false when paused or stopped.
     */
    val isPlaying: Boolean

    fun rewind()

    fun skip()
}
