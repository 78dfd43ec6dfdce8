/*
 * Stopped state: show() sets up the view with the player hidden, and date, time and scroll events
 * are forwarded afterwards; with a null view each call does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Date
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class Stopped(
    private val listener: PlaybackView?,
    private val shouldShowOsdLayout: Boolean
) : StreamState(listener) {

    override fun onDateSelected(dateString: String) {
        // Through the base handler, onDateChanged below shows the date before these calls run, and
        // unlike the paused state no time picker is shown here.
        super.onDateSelected(dateString)
        playbackView?.apply {
            enableLiveMode()
            hideLiveButton()
            hideRetry()
            showPlaybackControls()
            hidePlayer()
            disableSpeedSelect()
        }
    }

    override fun onDateTimeChanged(dateTime: Date) {
        // Nothing is shown when the OSD layout flag is off.
        if (shouldShowOsdLayout) {
            playbackView?.showSelectedDate(dateTime)
        }
    }

    override fun onScrolled(scrolledTime: String) {
        // The date picker shown by the base handler is hidden again right after.
        super.onScrolled(scrolledTime)
        playbackView?.apply {
            hideDatePicker()
            showPlaybackControls()
        }
    }

    override fun onDateChanged(dateString: String) {
        playbackView?.showDate(dateString)
    }

    override fun show() {
        super.show()
        playbackView?.apply {
            enableLiveMode()
            showPlaybackControls()
            hideRetry()
            showDatePicker()
            hidePlayer()
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
        }
    }
}
