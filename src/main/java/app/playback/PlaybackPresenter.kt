/*
 * Holds the playback date/time selection and the speed selection and reports changes to a
 * PlaybackTimeListener. applyArgs turns date-picker extras into a TimeSelection adjusted for the
 * unit's time zone, then announces the resulting time as both changed and selected.
 * updatePlaybackProperties stores camera properties, replaces the speeds and publishes them.
 * notifySelectedDate does nothing until that has happened, and reset clears both selections.
 */
package app.playback

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import video.playback.CameraPlaybackProperties
import video.playback.PlaybackDateTimeState
import video.playback.PlaybackSpeedSelection
import video.playback.StreamSource2
import video.playback.TimeSelection
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PlaybackPresenter(private val managerListener: PlaybackTimeListener, private val unitTimeZone: TimeZone) {

    private var playbackSelection: PlaybackDateTimeState = PlaybackDateTimeState(unitTimeZone = unitTimeZone)
    private var speedSelection = PlaybackSpeedSelection()

    /**
     * Only the date can move, by at most one day, through applyTimeZoneOffset, while hour and
     * minute stay as picked. For example, with a device-minus-unit gap of 3 hours, a picked 01:30
     * keeps 01:30 but lands on the previous day.
     */
    private fun Bundle.toTimeSelection(): TimeSelection =
        getCalendar().apply { applyTimeZoneOffset(unitTimeZone) }.run {
            TimeSelection(
                this[Calendar.YEAR],
                this[Calendar.MONTH],
                this[Calendar.DAY_OF_MONTH],
                this[Calendar.HOUR_OF_DAY],
                this[Calendar.MINUTE])
        }

    fun setSelectedDate(currentSelectedDate: Date) {
        playbackSelection.updateSelectedDate(currentSelectedDate)
    }

    /**
     * A null bundle is ignored and the listener hears nothing.
     */
    fun applyArgs(args: Bundle?) {
        args?.let { bundle ->
            playbackSelection.datePickerSelected = bundle.toTimeSelection()
            managerListener.onTimeChanged(playbackSelection.getSelectedTimeMillis())
            managerListener.onTimeSelected(playbackSelection.getSelectedTimeMillis())
        }
    }

    fun updatePlaybackProperties(cameraPlaybackProperties: CameraPlaybackProperties) {
        playbackSelection.cameraProperties = cameraPlaybackProperties
        // The names are cleared after the list is replaced, so the listener receives the new
        // speeds with blank streamName values.
        speedSelection.updateSupportedSpeeds(cameraPlaybackProperties.supportedPlaybackSpeeds)
        speedSelection.resetSpeedNames()
        managerListener.onSpeedsLoaded(speedSelection.supportedSpeeds, speedSelection.selectedSpeed)
    }

    fun isSpeedSelected(selectedPlaybackSpeed: SupportedPlaybackSpeed): Boolean = speedSelection.selectSpeed(selectedPlaybackSpeed)

    /**
     * Evaluates to null and reports nothing while cameraProperties is still unset, for example
     * after reset.
     */
    fun notifySelectedDate() = playbackSelection.cameraProperties?.let { cameraProperties ->
        managerListener.onRecordingRangeChanged(cameraProperties.earliestRecordingDate, cameraProperties.latestRecordingDate, this.playbackSelection.getSelectedDate())
    }

    fun setStreamProperties(streamProperties: StreamSource2) {
        playbackSelection.streamProperties = streamProperties
    }

    fun reset() {
        playbackSelection.clear()
        speedSelection.clearSupportedSpeeds()
    }

    /**
     * BundleCompat returns null when nothing is saved under that key, and that null is passed
     * straight to selectSpeed.
     */
    fun restoreSpeed(savedInstanceState: Bundle) = speedSelection.selectSpeed(BundleCompat.getParcelable(savedInstanceState, "SELECTED_CAMERA_PLAYBACK_SPEED", SupportedPlaybackSpeed::class.java))
}
