/*
 * A Loading state that also reports playback as stopped to the view when shown. Two HandedOff
 * states are equal when both the listener and dateString match.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class HandedOff(
    private var listener: PlaybackView?,
    private var dateString: String
): Loading(listener, dateString) {

    override fun show() {
        super.show()

        // Runs after super.show(), so the stop is reported once the Loading controls are already
        // in place.
        playbackView?.onPlaybackStopped()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandedOff) return false

        if (listener != other.listener) return false
        if (dateString != other.dateString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + dateString.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandedOff(listener=$listener, dateString=$dateString)"
    }
}
