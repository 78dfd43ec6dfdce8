package app.playback.timeline

import app.util2.DateTimeUtils
import app.video.scrubber.toMillis
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Locale
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.PlaybackStatusCode

/**
 * A helper class to track recording gaps and buffer durations for media playback timelines.
 *
 * It manages:
 * - Storage of recording continuous event intervals
 * - Calculation of gaps before/after recording time
 * - Buffer duration for timeline playback
 * - Conversion of continuous event intervals to playback start times
 *
 * @constructor Creates a new RecordingGapTracker with default buffer duration.
 */
class RecordingGapTracker

{
    /**
     * Backing property for [intervals]; nullable to support [clearIntervals] behavior.
     * When null, [getIntervals] returns an empty list and [setIntervals] recreates the list.
     */
    private var intervals: ArrayList<ContinuousRecordingEvent>? = null

    /**
     * Duration of the buffer zone for timeline calculations, in milliseconds.
     * Default value is [DEFAULT_BUFFER_SECONDS].
     */
    private var bufferDuration = DEFAULT_BUFFER_SECONDS.toMillis()

    // Holds only the gaps from the latest updateGapIntervals call. It is refilled in place rather
    // than reassigned, so a held reference sees each new set.
    val gapIntervals = mutableListOf<ContinuousRecordingEvent>()

    /**
     * Creates a ContinuousRecordingEvent for the period from the artificial earliest date
     * to the earliest recorded date (now, when the earliest recorded date is unknown).
     */
    private fun createEarlyGap(earliestRecordingDate: Date?,
                               artificialEarliestRecordingDate: Date
    ) =
        ContinuousRecordingEvent(
            formatDate( artificialEarliestRecordingDate),
            formatDate(earliestRecordingDate ?: Date()),
            0,
            PlaybackStatusCode.VIDEO_UNAVAILABLE
        )

    /**
     * Creates a ContinuousRecordingEvent for the period from the latest recorded date
     * (now, when unknown) to the artificial latest date.
     *
     * @param latestRecordingDate The last date recording is available
     * @param artificialLatestRecordingDate The artificial end date of the gap
     * @return ContinuousRecordingEvent representing the latest recording gap.
     */
    private fun createLateGap(latestRecordingDate: Date?,
                              artificialLatestRecordingDate: Date
    ) =
        ContinuousRecordingEvent(
            formatDate( latestRecordingDate ?: Date()),
            formatDate(artificialLatestRecordingDate),
            0,
            PlaybackStatusCode.VIDEO_UNAVAILABLE
        )

    /**
     * Builds a list of all gap intervals based on current recording dates.
     *
     * @param isEarliestRecordingDateAfterPlayingDate Flag to display early gap
     * @param isLatestRecordingDateBeforePlayingDate Flag to display late gap
     * @param earliestRecordingDate The earliest recording timestamp
     * @param artificialEarliestRecordingDate The earliest recording upload buffered date is used to calculate early gap
     * @param latestRecordingDate Latest actual recording time
     * @param artificialLatestRecordingDate Artificial buffered date in the future used to display the late gap.
     * @return List of calculated gap intervals
     */
    private fun buildGapIntervals(
        isEarliestRecordingDateAfterPlayingDate: Boolean,
        isLatestRecordingDateBeforePlayingDate: Boolean,
        earliestRecordingDate: Date?,
        artificialEarliestRecordingDate: Date?,
        latestRecordingDate: Date?,
        artificialLatestRecordingDate: Date?,
    ): List<ContinuousRecordingEvent> {
        // This local list is separate from the gapIntervals property it shadows. Callers get a
        // read-only copy of it.
        val gapIntervals = mutableListOf<ContinuousRecordingEvent>()

        // Add gap before the earliest recording available
        if (isEarliestRecordingDateAfterPlayingDate && artificialEarliestRecordingDate != null) {
            // This is skipped when the artificial date is null, even if the flag is set. The gap
            // ends now when the earliest recording date is unknown.
            gapIntervals.add(createEarlyGap(earliestRecordingDate, artificialEarliestRecordingDate))
        }

        // Add gap after latest recording
        if (isLatestRecordingDateBeforePlayingDate && artificialLatestRecordingDate != null) {
            // The late gap starts now when the latest recording date is unknown. Both gaps carry 0
            // and VIDEO_UNAVAILABLE.
            gapIntervals.add(createLateGap(
                latestRecordingDate,
                artificialLatestRecordingDate
            ))
        }
        return gapIntervals.toList()
    }

    // Clearing and refilling keeps the same list instance rather than swapping it.
    private fun replaceGapIntervals(recordingGapsIntervals: List<ContinuousRecordingEvent>) {
        gapIntervals.clear()
        gapIntervals.addAll(recordingGapsIntervals)
    }
    /**
     * Adds new gap intervals to existing ones and sorts all intervals chronologically.
     *
     * @param recordingGapsIntervals List of gap intervals to add
     */
    private fun addGapIntervals(recordingGapsIntervals: List<ContinuousRecordingEvent>) {
        // Gaps are appended to intervals on every call and stay until setIntervals replaces the
        // list. When intervals is null, gaps are kept only in gapIntervals.
        intervals?.addAll(recordingGapsIntervals)
        intervals?.let {
            if (it.size > 1) {
                // The lookups use firstOrNull, so after this sort the earliest-starting interval
                // that contains a time wins. The sort is stable, so equal starts keep their
                // insertion order.
                it.sortWith(IntervalComparator())
            }
        }
        replaceGapIntervals(recordingGapsIntervals)
    }

    // This is true after any setIntervals call, even with an empty list. It is false only before
    // the first set or after clearIntervals.
    fun hasIntervals() = intervals != null

    /**
     * Finds the next available playable time after a given end time.
     *
     * @param endOfRecordingTime The time after which to find next availability
     * @return The end time moved back by half the buffer duration, or one second after the end of
     *         the interval containing that time. Returns 0 when [endOfRecordingTime] is null.
     */
    fun getNextAvailableTime(endOfRecordingTime: Date?): Long {
        // With the default 5400 s buffer, half is 45 minutes, so an end time of 10:00:00 becomes
        // 09:15:00. A null end time gives 0, which is still looked up.
        var endTimeMillis: Long = endOfRecordingTime?.let {
            it.time - bufferDuration / 2
        } ?: 0

        // Both ends of the range are inclusive.
        val recording = getIntervals().firstOrNull {
            endTimeMillis in it.startTimeMillis..it.stopTimeMillis }
        if (recording != null && endTimeMillis <= recording.stopTimeMillis && recording.startTimeMillis <= endTimeMillis) {
            // This jumps one second past the containing interval. When no interval contains the
            // time, the shifted time is returned unchanged.
            endTimeMillis = recording.stopTimeMillis + 1L.toMillis()
        }

        return endTimeMillis
    }

    /**
     * Calculates the timestamp where playback can resume after a recording gap.
     *
     * If the current invalid date is not before the earliest recording date, this method returns
     * one second after the end of the recording interval containing the invalid date.
     *
     * If the current invalid date is before the earliest recording date, this method returns
     * one second after the earliest recording date.
     *
     * @param currentInvalidDate The time stamp marking the last point of the detected gap.
     * @param selectedPlaybackProperties The video camera playback properties holding the earliest
     *                                   recording date.
     * @return The timestamp where playback can resume, or 0 if none is found.
     *
     * @see hasIntervals
     */
    fun getLastGapEnd(currentInvalidDate: Date?,
                      selectedPlaybackProperties: CameraPlaybackProperties?): Long {
            // A null date returns 0 at once.
            val currentInvalidDateTimeMillis = currentInvalidDate?.time ?: return 0
            // This holds the earliest recording date, or 0 when unknown. With 0, any non-negative
            // time takes the first branch.
            val lastRecordingEndTime = selectedPlaybackProperties?.earliestRecordingDate?.time ?: 0
            return if (currentInvalidDateTimeMillis >= lastRecordingEndTime) {
                // At or after the earliest recording, resume 1000 ms past the end of the interval
                // that holds the time. The result is 0 when no interval holds it.
                getIntervals()
                    .firstOrNull {
                        currentInvalidDateTimeMillis in it.startTimeMillis..it.stopTimeMillis
                    }
                    ?.let { it.stopTimeMillis + 1000 }
            } else {
                // Before the earliest recording, resume 1000 ms after that date.
                selectedPlaybackProperties?.earliestRecordingDate?.let {
                    it.time + 1000
                }
            } ?: 0
    }


    /**
     * Determines appropriate timeline playback positions based on a reference timestamp.
     *
     * The method finds and returns time boundaries around the specified timestamp,
     * accounting for recording gaps and buffered time ranges. Returns timestamps used to
     * facilitate playback timeline navigation and continuous media data playback.
     *
     * @param currentInvalidDate The timestamp marking the timeline's last known invalid time period
     *
     * @return A playback start time to position the media stream.
     */
    fun getPlaybackStartTime(currentInvalidDate: Date?): Long {
        val selectedRecording = getIntervals().firstOrNull {
            currentInvalidDate != null && currentInvalidDate.time in it.startTimeMillis..it.stopTimeMillis
        }
        val previousInterval = if (selectedRecording != null) {
            // This picks the interval ending latest among those that end before the selected one
            // starts.
            getIntervals().filter { it.stopTimeMillis < selectedRecording.startTimeMillis }
                .maxByOrNull { it.stopTimeMillis }
        } else null

        // This is the lower bound: one second past the previous interval, so the start never falls
        // back into it.
        val startTime = if (previousInterval != null) {
            previousInterval.stopTimeMillis + 1000
        } else {
            0L
        }

        // For example, a selected start of 12:00 minus 45 minutes gives 11:15. If the previous
        // interval ended at 11:30, the bound 11:30:01 wins. With no selected recording this value
        // is negative, so 0 is returned.
        val selectedStartTime = (selectedRecording?.startTimeMillis ?: 0L) -
                (bufferDuration / 2)


        return if (selectedStartTime < startTime) {
            startTime
        } else {
            selectedStartTime
        }
    }

    /**
     * Prepares to set new timeline intervals.
     *
     * @param intervals List of continuous event intervals to display on the timeline
     */
    fun setIntervals(intervals: List<ContinuousRecordingEvent>) {
        // The list is created lazily and then refilled. Later changes to the caller's list do not
        // reach it.
        if (this.intervals == null) {
            this.intervals = arrayListOf()
        }
        this.intervals?.clear()
        this.intervals?.addAll(intervals)
    }
    
    /**
     * Removes all timeline intervals from the tracker.
     */
    fun clearIntervals() {
        // Clearing before nulling also empties the list for anyone still holding it from
        // getIntervals.
        intervals?.clear()
        intervals = null
    }
    
    /**
     * Formats a [Date] into an ISO 8601 timestamp string used by continuous recording events.
     *
     * Format: `yyyy-MM-dd'T'HH:mm:ss` in [Locale.US] and UTC time zone.
     *
     * @param date The [Date] to format. Must not be null.
     * @return The formatted timestamp string.
     */
    fun formatDate(date: Date): String =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.US
        ).apply {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads. Output is UTC wall time with milliseconds dropped and no zone
            // suffix.
            timeZone = DateTimeUtils.UTC
        }.format(date)
    
    /**
     * Retrieves all current timeline intervals.
     *
     * @return ArrayList containing all continuous event intervals
     */
    fun getIntervals(): ArrayList<ContinuousRecordingEvent> {
        // This returns the live backing list when set. Otherwise it is a new empty list each call,
        // and anything added to it is lost.
        return intervals ?: arrayListOf()
    }
    
    /**
     * Sets the duration of the playback buffer zone in seconds.
     *
     * @param timeAmountSeconds Buffer duration in seconds
     */
    fun setBufferSeconds(timeAmountSeconds: Long) {
        bufferDuration = timeAmountSeconds.toMillis()
    }

    /**
     * Creates a modified copy of [CameraPlaybackProperties] with an updated latest recording date.
     * 
     * @param cameraPlaybackProperties The original playback properties to copy.
     * @param dateInUserTimeZone The new latest recording date in the user's timezone.
     * @return A copy of [cameraPlaybackProperties] with the updated latest recording date.
     */
    fun copyPropertiesWithDate(cameraPlaybackProperties: CameraPlaybackProperties,
                               dateInUserTimeZone: Date
    ): CameraPlaybackProperties {
        // A Date is an instant, so formatDate renders it in UTC whatever the parameter name
        // suggests.
        return cameraPlaybackProperties.copy(
            latestRecordingDateUtc = formatDate(dateInUserTimeZone)
        )

    }

    /**
     * Builds the early and late gap intervals, adds them to the timeline intervals and keeps
     * them as the current gap intervals.
     *
     * @param isEarliestRecordingDateAfterPlayingDate Flag to display early gap
     * @param isLatestRecordingDateBeforePlayingDate Flag to display late gap
     * @param earliestRecordingDate The earliest available recording date
     * @param artificialEarliestRecordingDate Buffered earliest date used to calculate the early [PlaybackStatusCode.VIDEO_UNAVAILABLE] gap
     * @param latestRecordingDate The latest actual recording date.
     * @param artificialLatestRecordingDate Buffered future date used to calculate the late gap.
     */
    fun updateGapIntervals(isEarliestRecordingDateAfterPlayingDate: Boolean,
                           isLatestRecordingDateBeforePlayingDate: Boolean,
                           earliestRecordingDate: Date?,
                           artificialEarliestRecordingDate: Date?,
                           latestRecordingDate: Date?,
                           artificialLatestRecordingDate: Date?

    ) {
        // Gaps are built first, then merged into intervals and sorted, then stored as
        // gapIntervals.
        addGapIntervals(
            buildGapIntervals(
                isEarliestRecordingDateAfterPlayingDate,
                isLatestRecordingDateBeforePlayingDate,
                earliestRecordingDate,
                artificialEarliestRecordingDate,
                latestRecordingDate,
                artificialLatestRecordingDate
            )
        )
    }

    // Ordering is by start only. The end time does not break ties.
    private class IntervalComparator: Comparator<ContinuousRecordingEvent> {
        override fun compare(
            o1: ContinuousRecordingEvent,
            o2: ContinuousRecordingEvent
        ): Int = compareValues(
            o1.cachedStartMillis, o2.cachedStartMillis
        )
    }
    
    companion object {
        /**
         * Default buffer duration in seconds for timeline calculations.
         */
        private const val DEFAULT_BUFFER_SECONDS = 5400L
    }
}
