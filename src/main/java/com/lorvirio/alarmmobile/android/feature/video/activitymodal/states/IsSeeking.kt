/*
 * Stream state during a seek. Each scroll runs the base StreamState handling and then hides the
 * play/pause button and seek controls. It adds no show step of its own, and equality depends only
 * on the listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class IsSeeking(private val listener: PlaybackView?): StreamState(listener) {

    override fun onScrolled(scrolledTime: String) {
        super.onScrolled(scrolledTime)

        playbackView?.run {
            hidePlayPauseButton()
            hideSeekControls()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IsSeeking) return false

        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        return listener?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "IsSeeking(listener=$listener)"
    }
}
