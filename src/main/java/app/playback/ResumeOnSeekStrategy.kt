/*
 * Handles a seek by pausing the source unless isNull holds, then signalling the start. If playback
 * was active, it calls playAction when isNull holds and resumeAction otherwise. If playback was
 * idle, it sets the source's start time to the timestamp and signals the stop.
 */
package app.playback

import app.camera2.HandoffStreamSource
import java.util.Date

internal class ResumeOnSeekStrategy(private val resumeAction: () -> Unit, private val playAction: () -> Unit) :
    SeekStrategy {

    override fun onSeek(
        persistentStreamPlayer: HandoffStreamSource,
        timestamp: Long,
        wasPlayingOrSeeking: Boolean,
        onSeekStarted: () -> Unit,
        onSeekStopped: () -> Unit
    ) {
        if (!persistentStreamPlayer.isNull) {
            persistentStreamPlayer.pause()
        }
        onSeekStarted()
        if (wasPlayingOrSeeking) {
            if (persistentStreamPlayer.isNull) {
                playAction()
            } else {
                resumeAction()
            }
        } else {
            persistentStreamPlayer.setStartTime(Date(timestamp))
            onSeekStopped()
        }
    }
}
