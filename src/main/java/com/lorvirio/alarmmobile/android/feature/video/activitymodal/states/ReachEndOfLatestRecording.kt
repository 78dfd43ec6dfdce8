/*
 * State for reaching the end of the latest recording; it has no event overrides, so timeline
 * events get the base StreamState handling.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class ReachEndOfLatestRecording(
    private val listener: PlaybackView? = null
) : StreamState(listener) {

    override fun show() {
        // The base show adds the live button before the calls below.
        super.show()
        playbackView?.apply {
            enableLiveMode()
            hideControls()
            hideDatePicker()
            showPlaybackControls()
            showDatePicker()
            showFullscreen()
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
        }
    }
}
