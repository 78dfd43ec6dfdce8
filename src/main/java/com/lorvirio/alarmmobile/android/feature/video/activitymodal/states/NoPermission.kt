/*
 * Permission-denied state. show stops playback and shows a no-permission message from the integer
 * noPermissionRes plus the error icon. It hides the surface and the play/pause, seek and volume
 * controls, then refreshes and shows the controls.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class NoPermission(
    private val listener: PlaybackView?,
    private val noPermissionRes: Int
): StreamState(listener) {

    /**
     * Scroll events are swallowed; neither the base handling nor the view sees them.
     */
    override fun onScrolled(scrolledTime: String) {}

    override fun show() {
        super.show()

        playbackView?.run {
            onPlaybackStopped()
            showNoPermission(noPermissionRes)
            hidePlayPauseButton()
            hideSurface()
            showErrorIcon()
            hideSeekControls()
            hideVolumeButton()
            refreshControls()
            showPlaybackControls()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoPermission) return false

        if (listener != other.listener) return false
        if (noPermissionRes != other.noPermissionRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        // Two states built with the same listener and resource number are equal and hash alike.
        result = 31 * result + noPermissionRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoPermission(listener=$listener, noPermissionRes=$noPermissionRes)"
    }
}
