/*
 * Paused state: it maps timeline events onto PlaybackView calls, and each call is skipped when the
 * view is null.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Date
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class Paused(
    private val listener: PlaybackView?,
    private val shouldShowOsdLayout: Boolean
) : StreamState(listener) {

    override fun onDateSelected(dateString: String) {
        // The base handler calls onDateChanged, which here shows the date, so the date appears
        // before the controls below are reconfigured.
        super.onDateSelected(dateString)
        playbackView?.apply {
            enableLiveMode()
            hideLiveButton()
            hideRetry()
            showPlaybackControls()
            hidePlayer()
            disableSpeedSelect()
            showTimePicker()
        }
    }

    override fun onDateTimeChanged(dateTime: Date) {
        // Selected times reach the view only when the OSD layout flag was set at construction.
        if (shouldShowOsdLayout) {
            playbackView?.showSelectedDate(dateTime)
        }
    }

    override fun onDateChanged(dateString: String) {
        playbackView?.showDate(dateString)
    }

    override fun onScrolled(scrolledTime: String) {
        // Base handling shows the date picker and the scrolled time first, and the picker is then
        // hidden again here.
        super.onScrolled(scrolledTime)
        playbackView?.apply {
            hideDatePicker()
            showPlaybackControls()
        }
    }
}
