/*
 * Playing state: show() runs a fixed sequence of PlaybackView setup calls, and afterwards date and
 * scroll events are forwarded to the same view.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Date
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
data class Playing(
    private val listener: PlaybackView?,
    private val shouldShowOsdLayout: Boolean,
    private val osdDate: Date?,
    private val osdCameraName: String
) : StreamState(listener) {

    override fun onDateTimeChanged(dateTime: Date) {
        if (shouldShowOsdLayout) {
            playbackView?.showSelectedDate(dateTime)
        }
    }

    override fun onDateChanged(dateString: String) {
        playbackView?.showDate(dateString)
    }

    override fun onScrolled(scrolledTime: String) {
        // Base scroll handling runs first and shows the date picker and the scrolled time, then
        // the picker is hidden again.
        super.onScrolled(scrolledTime)
        playbackView?.apply {
            hideDatePicker()
            showPlaybackControls()
        }
    }

    override fun show() {
        // The base show adds the live button before the setup below.
        super.show()
        playbackView?.apply {
            enableLiveMode()
            showNoPermission()
            hideRetry()
            showRecordingUnavailable()
            showStopped()
            resetTimeline()
            enableControls()
            showPauseButton()
            showTimePicker()
            disableSpeedSelect()
            // The camera name and date overlay are set only when the OSD flag is on and a date is
            // known, so with osdDate null neither call is made.
            if (shouldShowOsdLayout && osdDate != null) {
                setCameraName(osdCameraName)
                showSelectedDate(osdDate)
            }
        }
    }
}
