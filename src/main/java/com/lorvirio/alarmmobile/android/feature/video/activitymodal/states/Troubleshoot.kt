/*
 * Troubleshoot state: show() sets up the view and passes on the device id it was built with, while
 * timeline events get the base handling.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class Troubleshoot(
    private val listener: PlaybackView?,
    private val deviceId: Int
) : StreamState(listener) {

    override fun show() {
        // The base show adds the live button first.
        super.show()
        playbackView?.apply {
            enableLiveMode()
            hideDatePicker()
            showPlaybackControls()
            showDatePicker()
            setCameraDeviceId(deviceId)
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
        }
    }
}
