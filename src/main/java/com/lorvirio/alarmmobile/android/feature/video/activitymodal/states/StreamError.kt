/*
 * Error state: show() leaves the player hidden and the date and time pickers available, and
 * scrolling uses the base handling plus two adjustments.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class StreamError(
    private val listener: PlaybackView? = null
) : StreamState(listener) {

    override fun show() {
        super.show()
        playbackView?.apply {
            enableLiveMode()
            hideRetry()
            showPlaybackControls()
            showDatePicker()
            hidePlayer()
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
        }
    }

    override fun onScrolled(scrolledTime: String) {
        // Base handling shows the picker and the scrolled time, and the picker is then hidden.
        super.onScrolled(scrolledTime)
        playbackView?.apply {
            hideDatePicker()
            showPlaybackControls()
        }
    }
}
