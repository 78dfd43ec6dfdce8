/*
 * Holds the playback settings for one camera and turns its stored UTC recording-range strings into
 * numbers for the date picker and the scrubber. The two range strings stay private: callers get
 * either a Date for the earliest recording or epoch seconds, and each getter parses its string
 * again on every call. The two seconds getters feed getTimePeriodSeconds, so the period always
 * matches the scrubber's unit. equals, hashCode and toString cover all six constructor values, the
 * private ones included.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.millisToSecond
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.util.Date

class CameraPlaybackProperties(
        private val earliestRecordingDateUtc: String?,
        private val latestRecordingDateUtc: String?,
        val liveFrameThumbnailUrl: String?,
        private val shouldDisplayTimestamp: Boolean?,
        val supportedPlaybackSpeeds: List<SupportedPlaybackSpeedV2>,
        val isResponding: Boolean
) {
    /**
     * Only the earliest recording date is offered to the picker; the latest is exposed only as
     * scrubber seconds.
     */
    fun getParsedDateForPicker() : Date {
        return BaseStringUtils.parseGmtXmlDate(earliestRecordingDateUtc)
    }

    /**
     * Parses through the same GMT XML parser as the picker, then converts the epoch milliseconds
     * with millisToSecond.
     */
    fun getParsedDateForScrubber(xmlUtc: String?) : Long {
        return millisToSecond(BaseStringUtils.parseGmtXmlDate(xmlUtc).time)
    }

    fun getEarliestRecordingDateSeconds() : Long {
        return getParsedDateForScrubber(earliestRecordingDateUtc)
    }

    fun getLatestRecordingDateUtcSeconds(): Long {
        return getParsedDateForScrubber(latestRecordingDateUtc)
    }

    /**
     * For example, earliest 1,000 s and latest 4,600 s give 3,600; toInt keeps only the low 32
     * bits, so a span beyond Int.MAX_VALUE seconds would wrap.
     */
    fun getTimePeriodSeconds(): Int {
        return (getLatestRecordingDateUtcSeconds() - getEarliestRecordingDateSeconds()).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPlaybackProperties) return false

        if (earliestRecordingDateUtc != other.earliestRecordingDateUtc) return false
        if (latestRecordingDateUtc != other.latestRecordingDateUtc) return false
        if (liveFrameThumbnailUrl != other.liveFrameThumbnailUrl) return false
        if (shouldDisplayTimestamp != other.shouldDisplayTimestamp) return false
        if (supportedPlaybackSpeeds != other.supportedPlaybackSpeeds) return false
        if (isResponding != other.isResponding) return false

        return true
    }

    /**
     * Built from the same six values as equals, with null strings and a null
     * shouldDisplayTimestamp adding 0.
     */
    override fun hashCode(): Int {
        var result = earliestRecordingDateUtc?.hashCode() ?: 0
        result = 31 * result + (latestRecordingDateUtc?.hashCode() ?: 0)
        result = 31 * result + (liveFrameThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (shouldDisplayTimestamp?.hashCode() ?: 0)
        result = 31 * result + supportedPlaybackSpeeds.hashCode()
        result = 31 * result + (if (isResponding) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CameraPlaybackProperties(earliestRecordingDateUtc=$earliestRecordingDateUtc, latestRecordingDateUtc=$latestRecordingDateUtc, liveFrameThumbnailUrl=$liveFrameThumbnailUrl, shouldDisplayTimestamp=$shouldDisplayTimestamp, supportedPlaybackSpeeds=$supportedPlaybackSpeeds, isResponding=$isResponding)"
    }
}
