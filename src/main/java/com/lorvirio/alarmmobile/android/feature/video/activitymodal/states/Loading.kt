/*
 * Base loading state extended by Initializing, HandedOff and CameraPropertiesRefreshing. show
 * hides the live, message, recording-navigation, time, play/pause, seek and volume controls. It
 * then shows the spinner and loading indicator and refreshes the controls.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

/**
 * Loading state of the stream
 */
@StabilityInferred(parameters = 0)
open class Loading(
    private val listener: PlaybackView? = null,
    private val dateString: String? = null
): StreamState(listener) {

    /**
     * Replaces the base onScrolled without calling super. Scrolling shows the scrolled time with a
     * scrubbing indicator.
     */
    override fun onScrolled(scrolledTime: String) {
        playbackView?.run {
            showScrolledTime(scrolledTime)
            showScrubbingIndicator()
        }
    }

    override fun show() {
        super.show()

        playbackView?.run {
            hideLiveButton()
            hideErrorMessage()
            hideNoPermissionMessage()
            hideNoRecordingsMessage()
            hideInvalidDateMessage()
            showSpinner()
            hideNextRecordingButton()
            hidePreviousRecordingButton()
            hideTimeLabel()
            hidePlayPauseButton()
            hideSeekControls()
            hideVolumeButton()
            showLoading()
            refreshControls()
        }
    }
}
