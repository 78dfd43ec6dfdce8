/*
 * State for a date with no recordings. show stops playback, hides loading and the surface, and
 * keeps recording navigation. It puts a no-recordings message built from the date and camera
 * identifier on the overlay. Scrolling is ignored.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class NoRecordings(
    private val listener: PlaybackView?,
    private val dateString: String,
    private val cameraIdentifier: String,
    private val supportsGotoLive: Boolean
): StreamState(listener) {

    override fun onScrolled(scrolledTime: String) {}

    override fun show() {
        super.show()

        playbackView?.run {
            hideSpinner()
            onPlaybackStopped()
            hideLoading()
            showRecordingNavigation()
            hideSeekControls()
            hideVolumeButton()
            showMessageOverlay()
            showNoRecordings(dateString, cameraIdentifier)
            // The live button is only ever hidden here, never shown. When supportsGotoLive is
            // true, its visibility stays as an earlier state set it; for example, Loading hides
            // it.
            if (!supportsGotoLive) { hideLiveButton() }
            hideSurface()
            // Unlike the other error states, the controls are shown before refreshControls() runs.
            showPlaybackControls()
            refreshControls()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoRecordings) return false

        if (listener != other.listener) return false
        if (dateString != other.dateString) return false
        if (cameraIdentifier != other.cameraIdentifier) return false
        if (supportsGotoLive != other.supportsGotoLive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + dateString.hashCode()
        result = 31 * result + cameraIdentifier.hashCode()
        result = 31 * result + supportsGotoLive.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoRecordings(listener=$listener, dateString=$dateString, cameraIdentifier=$cameraIdentifier, supportsGotoLive=$supportsGotoLive)"
    }
}
