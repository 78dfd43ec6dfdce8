package com.lorvirio.alarmmobile.android.feature.video.activitymodal.player

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.isValidScrollTime
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.StreamPropertiesState
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import app.util2.addToDate
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Data class equality and copy cover only the constructor properties, not the stream start and end
 * dates declared in the body.
 */
data class SelectedCameraInformation constructor(
        private var streamPropertiesState: StreamPropertiesState = StreamPropertiesState.NoProperties,
        private var currentPlayingDate: Date? = null,
        private var currentInvalidDate: Date? = null,
        private var selectedPlaybackSpeed: Int = 1,
        private var selectedRecordingIntervals: ArrayList<ContinuousRecordingEventV2> = arrayListOf(),
        private var cameraIdentifier: Identifier<String> = Identifier("", null)) {


    /**
     * If the camera can play continuously (SVR/SD/etc)
     */
    fun canPlay(): Boolean = streamPropertiesState is StreamPropertiesState.HasProperties

    /**
     * Check if current date is valid for scrubbing
     */
    val isCurrentDateValid: Boolean
        get() {
            // Reading this property goes through selectedPlayingDate(), so it can fill in the
            // default one-hour-ago date.
            return selectedPlayingDate()?.let {
                it.time.isValidScrollTime(selectedRecordingIntervals)
            } ?: false
        }

    /**
     * The current camera identifier
     */
    fun selectedCameraIdentifier(): Identifier<String> = cameraIdentifier

    private var initialStreamStartDate: Date? = null

    private var streamEndDate: Date? = null

    /**
     * Store the stream properties of the selected camera.
     *
     * @param streamProperties The stream properties of the selected camera.
     */
    fun onUpdateStreamProperties(streamProperties: IStreamProperties) {
        // Stream properties are combined only with playback properties already held alone. From
        // any other state the result holds stream properties only, so playback properties in a
        // full state are dropped.
        streamPropertiesState = when (val currentState = streamPropertiesState) {
            is StreamPropertiesState.HasOnlyPlaybackProperties -> {
                currentState.cameraPlaybackProperties?.let {
                    StreamPropertiesState.HasProperties(streamProperties, it)
                } ?: StreamPropertiesState.HasOnlyStreamProperties(streamProperties)
            }
            else -> StreamPropertiesState.HasOnlyStreamProperties(streamProperties)
        }
    }

    /**
     * Store the playback properties of the selected camera.
     *
     * @param cameraPlaybackProperties The playback properties of the selected camera.
     */
    fun onUpdateCameraPlaybackProperties(cameraPlaybackProperties: CameraPlaybackProperties) {
        // This mirrors onUpdateStreamProperties: a full state loses its stream properties here.
        streamPropertiesState = when (val currentState = streamPropertiesState) {
            is StreamPropertiesState.HasOnlyStreamProperties -> {
                currentState.streamProperties?.let {
                    StreamPropertiesState.HasProperties(it, cameraPlaybackProperties)
                } ?: StreamPropertiesState.HasOnlyPlaybackProperties(cameraPlaybackProperties)
            }
            else -> StreamPropertiesState.HasOnlyPlaybackProperties(cameraPlaybackProperties)
        }
    }

    /**
     * Store the currently selected date.
     *
     * @param currentDate The currently selected date.
     */
    fun onUpdateSelectedDate(currentDate: Date?) {
        // The playing date and the invalid date are never both set; storing one clears the other.
        currentPlayingDate = currentDate
        currentInvalidDate = null
    }

    fun onRewindVideo() {
        // Steps back 15 seconds from the stored date. A null date stays null but still clears the
        // invalid date.
        onUpdateSelectedDate(currentPlayingDate?.addToDate(Calendar.SECOND, -15))
    }

    fun onForwardVideo() {
        onUpdateSelectedDate(currentPlayingDate?.addToDate(Calendar.SECOND, 15))
    }

    /**
     * Store the currently selected date.
     *
     * @param currentInvalidDate The currently invalid selected date.
     */
    fun onUpdateInvalidPlayingDate(currentInvalidDate: Date?) {
        this.currentInvalidDate = currentInvalidDate
        currentPlayingDate = null
    }

    /**
     * Store the currently selected playback speed.
     *
     * @param playbackSpeed The currently selected playback speed.
     */
    fun onUpdatePlaybackSpeed(playbackSpeed: Int) {
        selectedPlaybackSpeed = playbackSpeed
    }

    /**
     * Store the currently selected recording intervals.
     *
     * @param recordingIntervals The currently selected recording intervals.
     */
    fun onUpdateRecordingIntervals(recordingIntervals: List<ContinuousRecordingEventV2>) {
        // The list is refilled in place, so a list already returned by recordingIntervals() shows
        // the new intervals. Later changes to the argument are not reflected.
        selectedRecordingIntervals.clear()
        selectedRecordingIntervals.addAll(recordingIntervals)
    }

    /**
     * Store the currently selected camera.
     *
     * @param cameraIdentifier The currently selected camera.
     */
    fun onUpdateCameraIdentifier(cameraIdentifier: Identifier<String>) {
        this.cameraIdentifier = cameraIdentifier
    }

    fun streamProperties(): IStreamProperties? = streamPropertiesState.streamProperties

    fun playbackProperties(): CameraPlaybackProperties? = streamPropertiesState.cameraPlaybackProperties

    /**
     * This returns the internal list itself, not a copy.
     */
    fun recordingIntervals(): ArrayList<ContinuousRecordingEventV2> = selectedRecordingIntervals

    fun selectedPlaybackSpeed(): Int = selectedPlaybackSpeed

    fun selectedPlayingDate(currentTimeUtc: Date = Date()): Date? {
        // Reading has a side effect: with no playing date, it stores one hour before
        // currentTimeUtc and keeps returning that stored date. For example, a current time of
        // 10:00 gives 09:00.
        currentPlayingDate = currentPlayingDate ?: BaseDateUtils.addDate(currentTimeUtc, Calendar.HOUR_OF_DAY, -1)
        return currentPlayingDate
    }

    /**
     * Calculates the initial stream start date and the stream end date.
     * The stream should be an hour long.
     */
    fun onStreamStart() {
        // This uses the stored date directly, not selectedPlayingDate(), so no one-hour-ago
        // default is applied. When no date is stored, no end date is computed.
        initialStreamStartDate = currentPlayingDate
        // Initial stream always starts with selected playing date
        // Set the duration of the stream to 1 hour
        initialStreamStartDate?.let {
            // 60 * 60 * 1000 = 3,600,000 ms, so a 09:00 start gives a 10:00 end.
            streamEndDate = Date(it.time + (60 * 60 * 1000))
        }
    }

    /**
     * Returns the current invalid playing date.
     *
     * @return The current invalid playing date.
     */
    fun selectedInvalidPlayingDate(): Date? {
        return currentInvalidDate
    }

    /**
     * Replace the selected invalid playing date with the
     * currently selected playing date and clear the playing and stream dates.
     */
    fun replaceInvalidDateWithCurrentDate() {
        // Moves the playing date into the invalid slot and clears both stream bounds.
        currentInvalidDate = currentPlayingDate
        currentPlayingDate = null
        streamEndDate = null
        initialStreamStartDate = null
    }

    /**
     * Returns a formatted timestamp of the currently selected invalid playing date.
     *
     * @return The timestamp of the selected invalid playing date.
     */
    fun selectedInvalidDateAsString(): String {
        // Always formats in the app default time zone.
        return dateAsString(currentInvalidDate)
    }

    /**
     * Returns a formatted timestamp of the currently selected playing date.
     *
     * @return The timestamp of the selected playing date.
     */
    fun selectedPlayingDateAsString(): String {
        val currentDate = currentPlayingDate
        // Uses the camera's time zone when stream properties are known, and otherwise the app
        // default.
        val timeZone = streamProperties()?.timeZone ?: AlarmDateUtils.getTimeZone()
        return dateAsString(currentDate, timeZone)
    }

    /**
     * Returns a formatted timestamp of the given date using the given timezone.
     *
     * @return The timestamp of the given date in the given timezone.
     */
    fun dateAsString(date: Date?, newTimeZone: TimeZone = AlarmDateUtils.getTimeZone()): String {
        val dateAsString = date?.let {
            // 12-hour clock with AM/PM; Locale.US keeps the marker text fixed. For example,
            // 13:05:09 gives "01:05:09 PM".
            val df = SimpleDateFormat("hh:mm:ss aa", Locale.US).apply { timeZone = newTimeZone }
            df.format(date)
        }
        return dateAsString ?: ""
    }

    /**
     * Clears any stream properties state and sets to the default state.
     */
    fun resetStreamPropertiesState() {
        streamPropertiesState = StreamPropertiesState.NoProperties
    }
}
