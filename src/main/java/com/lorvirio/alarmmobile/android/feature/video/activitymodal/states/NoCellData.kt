/*
 * Error state with a message. show stops playback, shows the error text and icon, and hides the
 * video surface and the play/pause, volume and seek controls. It then refreshes and shows the
 * remaining playback controls. Scrolling is ignored while this state is active.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class NoCellData(
    private val listener: PlaybackView?,
    private val errorMessage: String
): StreamState(listener) {

    /**
     * Empty override, so scroll events neither reach the base handling nor change the view.
     */
    override fun onScrolled(scrolledTime: String) {}

    override fun show() {
        super.show()

        playbackView?.run {
            onPlaybackStopped()
            showErrorMessage(errorMessage)
            hidePlayPauseButton()
            hideVolumeButton()
            hideSeekControls()
            hideSurface()
            showErrorIcon()
            refreshControls()
            showPlaybackControls()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoCellData) return false

        if (listener != other.listener) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoCellData(listener=$listener, errorMessage=$errorMessage)"
    }
}
