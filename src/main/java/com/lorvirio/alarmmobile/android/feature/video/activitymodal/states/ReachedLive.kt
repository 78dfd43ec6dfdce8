/*
 * State for reaching the live edge; it keeps the date and camera identifier it was built with and
 * replays them into the view on show.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class ReachedLive(
    private val listener : PlaybackView?,
    private val dateString: String,
    private val cameraIdentifier: String,
    private val supportsGotoLive: Boolean
) : StreamState(listener) {

    override fun onScrolled(scrolledTime: String) {
        // No base scroll handling runs here, so the scrolled time only replaces the shown date.
        playbackView?.showDate(scrolledTime)
    }

    override fun show() {
        super.show()
        playbackView?.apply {
            hideControls()
            enableLiveMode()
            hideRetry()
            onPlaybackStopped()
            showPlaybackControls()
            showDatePicker()
            // The timeline date is set only when go-to-live is supported, while showDate below
            // runs either way.
            if (supportsGotoLive) {
                showTimelineDate(dateString, cameraIdentifier)
            }
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
            showDate(dateString)
            showPauseIcon()
        }
    }
}
