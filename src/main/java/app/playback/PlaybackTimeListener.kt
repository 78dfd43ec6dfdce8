/*
 * Receives selection results: time changes and confirmations in milliseconds, the recording date
 * range together with the current date, and the loaded speeds with a nullable selected speed.
 */
package app.playback

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import java.util.Date

/**
 * Time Listeners to return selected end user time values
 */
interface PlaybackTimeListener {
    fun onTimeChanged(selectedTimeMillis: Long)
    fun onTimeSelected(selectedTimeMillis: Long)
    fun onRecordingRangeChanged(
        earliestRecordingDate: Date,
        latestRecordingDate: Date,
        currentSelectedDate: Date
    )

    fun onSpeedsLoaded(
        speedList: List<SupportedPlaybackSpeed>,
        selectedSpeed: SupportedPlaybackSpeed?
    )
}
