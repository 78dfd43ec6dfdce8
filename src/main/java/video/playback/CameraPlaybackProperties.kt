/*
 * Holds a camera's playback capabilities and the UTC bounds of its recordings, with helpers that
 * parse those bounds.
 */
package video.playback

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed

import app.util4.DateUtils2 as DateUtils

import app.video.scrubber.millisToSeconds

import java.util.Date

data class CameraPlaybackProperties(
    val earliestRecordingDateUtc: String?,
    val latestRecordingDateUtc: String?,
    val liveFrameThumbnailUrl: String?,
    val shouldDisplayTimestamp: Boolean?,
    val supportedPlaybackSpeeds: List<SupportedPlaybackSpeed>,
    val isResponding: Boolean,
    val supportsDownstreamAudio: Boolean
) {
    fun shouldDisplayTimestampOrFalse() = shouldDisplayTimestamp ?: false

    fun hasRecordingRange() = latestRecordingDateUtc != null && earliestRecordingDateUtc != null

    val earliestRecordingDate: Date
        get() = DateUtils.parseGmtXmlDate(earliestRecordingDateUtc)

    /**
     * Holds seconds, not milliseconds, because parseToMillis passes the parsed time through
     * millisToSeconds.
     */
    val earliestRecordingMillis: Long
        get() = parseToMillis(earliestRecordingDateUtc)

    val latestRecordingDate: Date
        get() = DateUtils.parseGmtXmlDate(latestRecordingDateUtc)

    val latestRecordingMillis: Long
        get() = parseToMillis(latestRecordingDateUtc)

    fun parseToMillis(dateUtcString: String?)= DateUtils.parseGmtXmlDate(dateUtcString).time.millisToSeconds()
    /**
     * Subtracts the two values in seconds, so a range from 10:00:00 to 10:05:00 gives 300.
     */
    fun getDurationSeconds() = (latestRecordingMillis - earliestRecordingMillis).toInt()

    /**
     * Compares against the raw Date times, so time must be in epoch milliseconds; both ends count
     * as inside the range.
     */
    fun containsTime(time: Long) = time in earliestRecordingDate.time..latestRecordingDate.time
}
