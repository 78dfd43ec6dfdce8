/*
 * Handles a seek by stopping the stream source, signalling the start, then calling playAction if
 * playback was active, or else signalling the stop.
 */
package app.playback

import app.camera2.HandoffStreamSource

internal class PlayOnSeekStrategy(private val playAction: () -> Unit) : SeekStrategy {

    override fun onSeek(
        persistentStreamPlayer: HandoffStreamSource,
        timestamp: Long,
        wasPlayingOrSeeking: Boolean,
        onSeekStarted: () -> Unit,
        onSeekStopped: () -> Unit
    ) {
        persistentStreamPlayer.stop()
        onSeekStarted()
        if (wasPlayingOrSeeking) {
            playAction()
        } else {
            onSeekStopped()
        }
    }
}
