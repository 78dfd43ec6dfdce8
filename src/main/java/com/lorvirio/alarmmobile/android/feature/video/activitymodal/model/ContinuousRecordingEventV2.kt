/*
 * Models one continuous-recording event whose start and stop times arrive as UTC strings. The two
 * compute methods parse a string to epoch milliseconds on first use and keep the result, so later
 * calls skip parsing. Equality, hashing and printing use only the four constructor values; the
 * cached milliseconds are left out, so a parsed and an unparsed copy of the same event are still
 * equal.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.core.util.BaseStringUtils

class ContinuousRecordingEventV2(
        private val startTimeUtc: String,
        private val stopTimeUtc: String,
        private val eventInSeconds: Int,
        private val eventType: EventType
) {
    /**
     * Null until computeStartTimeAndGet runs; afterwards holds the parsed start in milliseconds,
     * not seconds.
     */
    private var startTimeMillis : Long? = null
    /**
     * Null until computeEndTimeAndGet runs; holds the parsed stop time in milliseconds.
     */
    private var endTimeMillis : Long? = null

    fun computeStartTimeAndGet() : Long {
        // Copying the var into a local val lets Kotlin smart-cast it to a non-null Long.
        val localStartTime = startTimeMillis
        return if (localStartTime != null) {
            localStartTime
        } else {
            val parsedTime = BaseStringUtils.parseGmtXmlDate(startTimeUtc).time
            this.startTimeMillis = parsedTime
            parsedTime
        }
    }

    fun computeEndTimeAndGet() : Long {
        // Same caching pattern as the start time, applied to stopTimeUtc.
        val localEndTime = endTimeMillis
        return if (localEndTime != null) {
            localEndTime
        } else {
            val parsedTime = BaseStringUtils.parseGmtXmlDate(stopTimeUtc).time
            this.endTimeMillis = parsedTime
            parsedTime
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinuousRecordingEventV2) return false

        if (startTimeUtc != other.startTimeUtc) return false
        if (stopTimeUtc != other.stopTimeUtc) return false
        if (eventInSeconds != other.eventInSeconds) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTimeUtc.hashCode()
        result = 31 * result + stopTimeUtc.hashCode()
        result = 31 * result + eventInSeconds.hashCode()
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContinuousRecordingEventV2(startTimeUtc=$startTimeUtc, stopTimeUtc=$stopTimeUtc, eventInSeconds=$eventInSeconds, eventType=$eventType)"
    }


}
