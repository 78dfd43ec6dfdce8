/*
 * Holds the playback selection for one camera: the playing position, the speed, the stream and
 * playback properties, and the recording intervals held by a RecordingGapTracker. The position is
 * created lazily, one hour before now, then moved by explicit sets or by skips that are clamped
 * into the recording range. updatePlaybackProperties compares a new recording range with that
 * position, may pin artificial earliest and latest dates, and passes the results to the gap
 * tracker. State goes to and from a Bundle through saveState and restoreState, and a restored
 * initial start date takes effect only on the next reset. Dates are formatted in the stored time
 * zone.
 */
package app.playback.timeline

import app.util2.DateTimeUtils
import app.playback.PlaybackUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import app.camera.presentation.StreamProtocol
import app.camera.presentation.StreamType
import androidx.core.os.BundleCompat
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent
import video.playback.SkipDirection
import video.playback.StreamSource2
import android.os.Bundle
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor values, not the
 * fields declared in the body.
 */
data class SelectedCameraInformation(
    private var currentPlayingDate: Date? = null,
    private var selectedPlaybackSpeed: SupportedPlaybackSpeed? = null,
    private var selectedIStreamProperties: StreamSource2? = null,
    private var selectedPlaybackProperties: CameraPlaybackProperties? = null,
    private var selectedCameraIntervals: RecordingGapTracker = RecordingGapTracker(),
    private var cameraIdentifier: Identifier<String> = getEmptyIdentifier(),
    private var artificialEarliestRecordingDate: Date? = null,
    private var artificialLatestRecordingDate: Date? = null
) {
    private var endDate: Date? = null
    private var initialStartDate: Date? = null
    /**
     * Filled by restoreState and moved into initialStartDate only by reset, so a restored start
     * date applies to the next selection rather than the current one.
     */
    private var pendingInitialStartDate: Date? = null
    private var latestParsedDate: Date? = null
    /**
     * A pending skip set by setSkipDirection; advanceByDirection applies it and then clears both
     * values.
     */
    private var direction: SkipDirection? = null
    private var timeToSkip: Int = 0
    /**
     * Placeholder camera with empty identifiers, device 0 and a 9:16 aspect ratio; reset puts back
     * the same value.
     */
    private var selectedCamera: ContinuousCamera =
        ContinuousCamera("", "", 0, StreamProtocol.UNKNOWN, StreamType.UNKNOWN, 9f / 16f, false)
    private var timeZone: TimeZone = DateTimeUtils.defaultTimeZone()

    /**
     * Records the first playing date as the initial start date only if none is set yet, then
     * places endDate one hour after the playing date.
     */
    fun updateEndDate() {
        if (initialStartDate == null) {
            initialStartDate = getPlayingDate()
        }
        val playingDate = getPlayingDate()
        if (playingDate != null) {
            // 3_600_000 ms is one hour, so a playing date of 10:00 gives an end date of 11:00.
            endDate = toDate(playingDate.time + 3_600_000, Calendar.getInstance(this.timeZone))
        }
    }

    fun releaseStreamProperties(): Unit? {
        return selectedIStreamProperties?.reset()
    }

    /**
     * The new properties are stored first, so every comparison below is made against the new
     * recording range and the current playing date.
     */
    fun updatePlaybackProperties(cameraPlaybackProperties: CameraPlaybackProperties): CameraPlaybackProperties? {
        this.selectedPlaybackProperties = cameraPlaybackProperties
        val startAfterCurrent = isStartAfterCurrent()
        val endBeforeCurrent = isEndBeforeCurrent()
        val earliestDate = this.selectedPlaybackProperties?.earliestRecordingDate
        // May pin the artificial earliest date to the playing date as a side effect (see
        // getEarliestRecordingDate).
        val recordingDate = getEarliestRecordingDate()
        val latestDate = this.selectedPlaybackProperties?.latestRecordingDate
        // When recording ends before the playing position, the stored properties are replaced by a
        // copy built with the current time, and that time is passed on as the latest date instead
        // of the artificial one.
        val recordingDate2 = if (isEndBeforeCurrent()) {
            val currentPlayingDate = toDate(Date().time, Calendar.getInstance(this.timeZone))
            this.selectedPlaybackProperties =
                selectedCameraIntervals.copyPropertiesWithDate(cameraPlaybackProperties, currentPlayingDate)
            currentPlayingDate
        } else {
            getLatestRecordingDate()
        }
        // The gap tracker gets both flags plus the real and artificial bounds; the returned
        // properties may be the copy made above rather than the argument.
        selectedCameraIntervals.updateGapIntervals(startAfterCurrent, endBeforeCurrent, earliestDate, recordingDate, latestDate, recordingDate2)
        return this.selectedPlaybackProperties
    }

    fun setPlaybackSpeed(supportedSpeed: SupportedPlaybackSpeed) {
        selectedPlaybackSpeed = supportedSpeed
    }

    fun setLatestParsedDate(latestParsedDate: Date) {
        this.latestParsedDate = latestParsedDate
    }

    fun updateRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        selectedCameraIntervals.setIntervals(recordingIntervals)
    }

    fun setCurrentPlayingDate(selectedDateMillis: Long, timeZone: TimeZone) {
        currentPlayingDate = toDate(selectedDateMillis, Calendar.getInstance(timeZone))
    }

    fun setStreamProperties(streamProperties: StreamSource2) {
        this.selectedIStreamProperties = streamProperties
    }

    /**
     * Current playing date, speed, camera identifier and time zone are kept; only the camera,
     * stream, properties, intervals and end date are cleared.
     */
    fun reset() {
        // Must run before the properties are set to null, because it copies their earliest and
        // latest dates into the artificial fields.
        restoreArtificialDates()
        selectedIStreamProperties = null
        selectedPlaybackProperties = null
        selectedCamera =
            ContinuousCamera("", "", 0, StreamProtocol.UNKNOWN, StreamType.UNKNOWN, 9f / 16f, false)
        selectedCameraIntervals.clearIntervals()
        endDate = null
        initialStartDate = pendingInitialStartDate
        pendingInitialStartDate = null
    }

    /**
     * A stored value of 0 means "absent" for both dates, matching the 0 that saveState writes when
     * no value exists.
     */
    fun restoreState(savedInstanceState: Bundle) {
        val currentPlayingDateLong = savedInstanceState.getLong("SELECTED_CAMERA_PLAY_DATE", 0L)
        val properties = BundleCompat.getParcelable(savedInstanceState, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
        // The time zone is resolved first so the restored dates are built in the unit's zone,
        // falling back to the default zone when no extra properties are stored.
        timeZone = properties?.unitTimeZoneId?.let { TimeZone.getTimeZone(it) } ?: DateTimeUtils.defaultTimeZone()
        if (currentPlayingDateLong != 0L) {
            setCurrentPlayingDate(currentPlayingDateLong, timeZone)
        }
        val initialStartDateLong = savedInstanceState.getLong("SELECTED_CAMERA_INITIAL_START_DATE", 0L)
        pendingInitialStartDate = if (initialStartDateLong != 0L) {
            toDate(initialStartDateLong, Calendar.getInstance(timeZone))
        } else {
            null
        }
        selectedPlaybackSpeed = BundleCompat.getParcelable(
            savedInstanceState,
            "SELECTED_CAMERA_PLAYBACK_SPEED",
            SupportedPlaybackSpeed::class.java
        )
    }

    /**
     * A missing speed counts as 1, so this returns false until a speed other than 1 is selected.
     */
    fun isNonNormalSpeed(): Boolean {
        return getPlaybackSpeedValue() != 1
    }

    val recordingIntervals: ArrayList<ContinuousRecordingEvent>
        get() = selectedCameraIntervals.getIntervals()

    fun getSelectedCamera(): ContinuousCamera = selectedCamera

    fun getSelectedCameraNumber(): Int = selectedCamera.deviceId

    fun getCameraIdentifier(): Identifier<String> = cameraIdentifier

    fun getSelectedCameraName(): String? = selectedCamera.getName()

    /**
     * Built from the selected camera's MAC address, for example "single:AA:BB" for a camera whose
     * address is "AA:BB".
     */
    val cameraKey: String
        get() = "single:${selectedCamera.macAddress}"

    fun getCurrentDate(datePattern: String): String = formatDate(getPlayingDate(), datePattern)

    fun getSelectedCameraStatus(): StreamType = selectedCamera.recordingDeviceType

    fun getLatestParsedDate(datePattern: String): String = formatDate(latestParsedDate, datePattern)

    /**
     * When no speed is chosen, picks speed 1 from the properties' supported speeds and keeps it,
     * so later calls return the same choice even if the properties change.
     */
    fun getSupportedPlaybackSpeed(): SupportedPlaybackSpeed? {
        selectedPlaybackSpeed = selectedPlaybackSpeed
            ?: selectedPlaybackProperties?.supportedPlaybackSpeeds?.let { PlaybackUtils.findSpeed(it, 1) }
        return selectedPlaybackSpeed
    }

    fun getPlaybackSpeedValue(): Int = selectedPlaybackSpeed?.speed ?: 1

    // Without a selected date, playback starts one hour before the given time.
    fun getPlayingDate(currentTimeUtc: Date = toDate(Date().time, Calendar.getInstance(timeZone))): Date? {
        // The first call fixes the position; later calls return that stored date and ignore the
        // argument.
        if (currentPlayingDate == null) {
            currentPlayingDate = addToTime(currentTimeUtc.time, Calendar.getInstance(timeZone))
        }
        return currentPlayingDate
    }

    fun getCurrentDateTime(datePattern: String): String = formatDate(getPlayingDate(), datePattern)

    fun setSkipDirection(direction: SkipDirection, timeToSkip: Int) {
        this.direction = direction
        this.timeToSkip = timeToSkip
    }

    fun getRecordingIntervalsAll(): List<ContinuousRecordingEvent> = selectedCameraIntervals.gapIntervals.toList()

    fun isPlaybackSupported(): Boolean {
        val properties = selectedPlaybackProperties
        if (properties != null) {
            return properties.hasRecordingRange()
        }
        return false
    }

    fun getAspectRatio(): Float = selectedCamera.aspectRatio

    fun getLatestParsedOffsetMillis(): Long = selectedCameraIntervals.getNextAvailableTime(latestParsedDate)

    fun getRecordingOffsetMillis(): Long =
        selectedCameraIntervals.getLastGapEnd(getPlayingDate(), selectedPlaybackProperties)

    fun getCurrentOffsetMillis(): Long = selectedCameraIntervals.getPlaybackStartTime(getPlayingDate())

    fun getPlaybackProperties(): CameraPlaybackProperties? = selectedPlaybackProperties

    /**
     * True only when a parsed date exists and the playing position is within the live window of
     * it, as decided by PlaybackUtils.isWithinLiveWindow.
     */
    fun isLatestParsedDateReached(): Boolean {
        val latestDate = latestParsedDate
        return latestDate != null && (getPlayingDate()?.let { PlaybackUtils.isWithinLiveWindow(it.time, latestDate.time) }) == true
    }

    fun isRecordingAvailable(): Boolean {
        val properties = selectedPlaybackProperties
        if (properties != null) {
            return properties.hasRecordingRange()
        }
        return false
    }

    /**
     * Asks the playback properties whether they contain the playing timestamp, not the interval
     * list; compare isWithinRecordingIntervals.
     */
    fun isCurrentTimeRecorded(): Boolean {
        val timestamp = getPlayingDate()?.time
        val props = selectedPlaybackProperties
        return timestamp != null && props != null && props.containsTime(timestamp)
    }

    /**
     * Checks the playing position against the interval list held by the gap tracker; it is false
     * when the position is null.
     */
    fun isWithinRecordingIntervals(): Boolean {
        return getPlayingDate()?.let {
            PlaybackUtils.hasRecordingAt(it.time, selectedCameraIntervals.getIntervals())
        }
            ?: false
    }

    /**
     * Returns false without properties; otherwise true when the earliest recording lies strictly
     * after the playing position.
     */
    fun isStartAfterCurrent(): Boolean {
        if (getPlayingDate() == null) {
            return false
        }
        return selectedPlaybackProperties?.earliestRecordingDate?.after(getPlayingDate())
            ?: false
    }

    fun isEndBeforeCurrent(): Boolean {
        if (getPlayingDate() == null) {
            return false
        }
        return selectedPlaybackProperties?.latestRecordingDate?.before(getPlayingDate())
            ?: false
    }

    /**
     * The comparisons are strict, so a position equal to the latest recording date returns false.
     */
    fun isBeforeLatestRecordingDate(): Boolean {
        val playingDate = getPlayingDate()
        val props = selectedPlaybackProperties
        if (playingDate != null && props != null) {
            return playingDate.before(props.latestRecordingDate)
        }
        return false
    }

    fun isAfterEarliestRecordingDate(): Boolean {
        val playingDate = getPlayingDate()
        val props = selectedPlaybackProperties
        if (playingDate != null && props != null) {
            return playingDate.after(props.earliestRecordingDate)
        }
        return false
    }

    fun updateInitialStartDate() {
        initialStartDate = getPlayingDate()
    }

    fun isSpeedOverridden(): Boolean {
        return selectedPlaybackProperties?.isResponding == true
    }

    fun getInitialStartDate(): Date? {
        return initialStartDate
    }

    fun setSelectedCamera(selectedCamera: ContinuousCamera) {
        this.selectedCamera = selectedCamera
    }

    /**
     * Reading the playing date here creates it if it did not exist yet, so a save always writes a
     * real timestamp.
     */
    fun saveState(outState: Bundle): Bundle {
        outState.putLong("SELECTED_CAMERA_PLAY_DATE", getPlayingDate()?.time ?: 0L)
        outState.putParcelable("SELECTED_CAMERA_PLAYBACK_SPEED", selectedPlaybackSpeed)
        // The initial start key is written only when set, and restoreState treats its absence as
        // 0, meaning none.
        if (initialStartDate != null) {
            outState.putLong("SELECTED_CAMERA_INITIAL_START_DATE", initialStartDate!!.time)
        }
        return outState
    }

    fun adjustRecordingOffset(timeAmount: Long) {
        selectedCameraIntervals.setBufferSeconds(timeAmount)
    }

    /**
     * Example: at 10:00:00 with FAST_FORWARD and 30, the position becomes 10:00:30, then is
     * clamped into the recording range; with no pending direction the offset is 0 but the clamp
     * still runs.
     */
    fun advanceByDirection(): Unit? {
        return getPlayingDate()?.let {
            val timeMillis = addToTime(
                it.time,
                Calendar.getInstance(timeZone),
                Calendar.SECOND,
                when (direction) {
                    SkipDirection.REWIND -> -timeToSkip
                    SkipDirection.FAST_FORWARD -> timeToSkip
                    null -> 0
                }
            ).time
            setCurrentPlayingDate(clampToRecordingRange(timeMillis), timeZone)
            // Clearing the skip makes a repeated call without a new setSkipDirection leave the
            // position unmoved, apart from clamping.
            direction = null
            timeToSkip = 0
        }
    }

    fun getStreamFlag(): Boolean? = selectedIStreamProperties?.canRetry()

    fun getStreamProperties(): StreamSource2? = selectedIStreamProperties

    /**
     * The calendar only carries the millisecond instant, so the resulting Date is the same instant
     * whichever zone the calendar uses.
     */
    private fun toDate(
        dateMillis: Long,
        calendar: Calendar = Calendar.getInstance(DateTimeUtils.defaultTimeZone())
    ): Date {
        calendar.timeInMillis = dateMillis
        return calendar.time
    }

    /**
     * The defaults subtract one hour, which getPlayingDate relies on for its starting position.
     */
    private fun addToTime(
        dateMillis: Long,
        calendar: Calendar,
        calendarField: Int = Calendar.HOUR_OF_DAY,
        calendarAmount: Int = -1
    ): Date {
        calendar.timeInMillis = dateMillis
        calendar.add(calendarField, calendarAmount)
        return calendar.time
    }

    /**
     * Without properties the time is returned unchanged; with earliest 1000 and latest 5000, 7000
     * becomes 5000 and 500 becomes 1000. coerceIn requires earliest to be no later than latest.
     */
    fun clampToRecordingRange(selectedTimeMillis: Long): Long =
        selectedPlaybackProperties?.let {
            selectedTimeMillis.coerceIn(
                it.earliestRecordingDate.time..it.latestRecordingDate.time
            )
        }
            ?: selectedTimeMillis

    fun formatDate(date: Date?, datePattern: String): String {
        if (date != null) {
            // Locale.US keeps digits and month names fixed across device locales, and the stored
            // time zone decides the wall-clock fields shown.
            val format: DateFormat = SimpleDateFormat(datePattern, Locale.US)
            format.timeZone = timeZone
            val formatted: String? = format.format(date)
            if (formatted != null) {
                return formatted
            }
        }
        // A null date gives an empty string rather than null.
        return ""
    }

    val isFullyRecordedPlayback: Boolean
        get() = selectedPlaybackProperties?.supportsDownstreamAudio ?: false

    /**
     * Copies the current recording bounds into the artificial dates, overwriting any earlier
     * values; nothing happens when no properties are stored.
     */
    private fun restoreArtificialDates() {
        val props = selectedPlaybackProperties
        if (props != null) {
            artificialEarliestRecordingDate = props.earliestRecordingDate
            artificialLatestRecordingDate = props.latestRecordingDate
        }
    }

    /**
     * Like updateEndDate but leaves initialStartDate untouched and builds the date with the
     * default-zone calendar.
     */
    fun setEndDateToHourAhead() {
        getPlayingDate()?.let {
            endDate = toDate(it.time + 3_600_000)
        }
    }

    /**
     * True only once a stream, playback properties and at least one recording interval are all
     * present.
     */
    val isReady: Boolean
        get() {
            val stream = selectedIStreamProperties
            val props = selectedPlaybackProperties
            val intervals = selectedCameraIntervals
            return stream != null && props != null && intervals.hasIntervals()
        }

    /**
     * Pins the artificial earliest date to the playing position once, only while it is null and
     * recording starts after that position; later calls return the pinned value.
     */
    private fun getEarliestRecordingDate(): Date? {
        if (isStartAfterCurrent() && artificialEarliestRecordingDate == null) {
            artificialEarliestRecordingDate = getPlayingDate()
        }
        return artificialEarliestRecordingDate
    }

    /**
     * Same pinning rule for the latest bound: set to the playing position once, while null and
     * when recording ends before that position.
     */
    private fun getLatestRecordingDate(): Date? {
        if (isEndBeforeCurrent() && artificialLatestRecordingDate == null) {
            artificialLatestRecordingDate = getPlayingDate()
        }
        return artificialLatestRecordingDate
    }
}
