/*
 * Reacts to a seek on a stream source, with start and stop callbacks.
 */
package app.playback

import app.camera2.HandoffStreamSource

interface SeekStrategy {

    fun onSeek(
        persistentStreamPlayer: HandoffStreamSource,
        timestamp: Long,
        wasPlayingOrSeeking: Boolean,
        onSeekStarted: () -> Unit,
        onSeekStopped: () -> Unit
    )
}
