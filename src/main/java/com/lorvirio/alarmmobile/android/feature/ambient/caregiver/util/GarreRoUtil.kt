/*
 * Turns raw AmbientEventItem records into typed battery, feeling, steps and location events, and
 * answers a few yes/no questions about them. Each field group is checked against sentinels, -1 for
 * unset numbers and 0 for feeling and coordinates. Where asked, results are also limited to a day
 * window through GarreRoTimeUtil, or to today or yesterday through AmbientUtils. The "latest"
 * lookups use findLast, so they return the newest event only when the list is in ascending time
 * order. No state is kept between calls beyond the two injected helpers.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import app.ambient6.BatteryEvent
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps.StepsEvent
import app.models.FeelingEvent
import app.models.LocationEvent
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import garrero.AmbientEventItem
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

class GarreRoUtil(
    private val eventsTimeUtil: GarreRoTimeUtil = GarreRoTimeUtil(),
    private val ambientUtils: AmbientUtils = AmbientUtils()
) {


    /**
     * Returns null when no item has valid battery data stamped within the past 7 days.
     */
    fun getLatestBatteryEventFromThePast7Days(events: List<AmbientEventItem>): BatteryEvent? {
        return events.findLast { hasValidBatteryData(it) && eventsTimeUtil.isFromThePastXDays(it.batteryLevelTs, 7) }.let {
            if (it != null) {
                BatteryEvent(it.batteryLevel, it.batteryLevelTs, it.batteryState)
            } else {
                null
            }
        }
    }

    /**
     * Feeling values of -1 and 0 both count as no feeling recorded, so such items are never
     * returned.
     */
    fun getLatestFeelingEventFromThePast7Days(events: List<AmbientEventItem>): FeelingEvent? {
        return events.findLast { hasValidFeelingValue(it.feelingValue) && eventsTimeUtil.isFromThePastXDays(it.feelingTs, 7) }.let {
            if (it != null) {
                FeelingEvent(it.feelingValue, it.feelingTs)
            } else {
                null
            }
        }
    }

    /**
     * No time window applies here; every item with valid battery data is converted, and list order
     * is kept.
     */
    fun getBatteryEvents(events: List<AmbientEventItem>): List<BatteryEvent> {
        return events.filter { hasValidBatteryData(it) }.map { BatteryEvent(it.batteryLevel, it.batteryLevelTs, it.batteryState) }
    }

    /**
     * Uses the same feeling validity as hasValidFeelingValue, written inline, with a 30 day window
     * instead of 7.
     */
    fun getFeelingEventsFromThePast30Days(events: List<AmbientEventItem>): List<FeelingEvent> {
        return events.filter { it.feelingValue != -1 && it.feelingValue != 0 && eventsTimeUtil.isFromThePastXDays(it.feelingTs, 30) }
            .map { FeelingEvent(it.feelingValue, it.feelingTs) }
    }

    /**
     * A step count of 0 does not count as recorded here, unlike the != -1 test in
     * hasStepsEventsInThePast7Days and getLatestStepsEvent.
     */
    fun hasRecordedStepsEvents(events: List<AmbientEventItem>): Boolean {
        return events.any { it.steps > 0 }
    }

    fun hasStepsEventsInThePast7Days(events: List<AmbientEventItem>): Boolean {
        return events.any { it.steps != -1 && eventsTimeUtil.isFromThePastXDays(it.stepsTs, 7) }
    }

    /**
     * An item with either coordinate exactly 0.0 is dropped; results are sorted oldest first by
     * their location timestamp.
     */
    fun getLocationEventsForToday(events: List<AmbientEventItem>): List<LocationEvent> {
        return events.filter { it.lat != 0.0 && it.lng != 0.0 && ambientUtils.isToday(it.locationsTs) }
            .map { LocationEvent(it.lat, it.lng, it.locationAccuracy, it.locationsTs) }
            .sortedBy { it.locationTs }
    }

    fun getLocationEventsForYesterday(events: List<AmbientEventItem>): List<LocationEvent> {
        return events.filter { it.lat != 0.0 && it.lng != 0.0 && ambientUtils.isYesterday(it.locationsTs) }
            .map { LocationEvent(it.lat, it.lng, it.locationAccuracy, it.locationsTs) }
            .sortedBy { it.locationTs }
    }

    /**
     * @return a string with format HH:mm or hh:mm a with leading zeros
     */
    fun getEventTimeFormatted(eventTimestamp: Long, is24HourFormat: Boolean): String {
        // "hh:mm a" gives a 12 hour clock with a locale dependent marker, e.g. 14:05 becomes
        // "02:05 PM"; each call builds a new formatter in the default time zone.
        val formatString = if (is24HourFormat) "HH:mm" else "hh:mm a"
        return SimpleDateFormat(formatString, Locale.getDefault()).format(eventTimestamp)
    }

    /**
     * If the last [StepsEvent] is today, then its step count is returned. If not then default steps value is returned
     */
    fun getLatestStepsValueForToday(events: List<AmbientEventItem>, defaultSteps: Int, timeZone: TimeZone): Int {
        val stepsEvent = getLatestStepsEvent(events)
        // Today is judged in the caller's timeZone; when the latest step event falls on another
        // day there, defaultSteps is returned instead of its count.
        return if (stepsEvent != null && AlarmDateUtils.isToday(stepsEvent.dateMs, timeZone)) stepsEvent.steps else defaultSteps
    }

    private fun getLatestStepsEvent(events: List<AmbientEventItem>): StepsEvent? {
        // Steps of 0 are accepted here; only -1 is skipped, so a zero count can still be the
        // latest.
        return events.findLast { it.steps != -1 }
            .let {
                if (it != null) {
                    StepsEvent(it.steps, it.stepsTs)
                } else {
                    null
                }
            }
    }

    /**
     * Level and state must both be set, and the timestamp must be non-negative, for an item to
     * yield a battery event.
     */
    private fun hasValidBatteryData(it: AmbientEventItem) =
        it.batteryLevel != -1 && it.batteryState != -1 && it.batteryLevelTs >= 0

    private fun hasValidFeelingValue(it: Int) =
        it != -1 && it != 0

    // meters in mile = 1609.344
    // equatorial length = 40075000
    // tile width = 256px
    // Number of tiles per axis = Math.pow(2, zoom level)

    /**
     * Compares the accuracy, given in miles, with the ground width covered by 32 pixels at the given zoom level.
     * @return a boolean for should we use an approximate location
     */
    fun useApproximateLocation(zoomLevel: Float, accuracy: Double) =
        accuracy * 1609.344 > 32 * (40075000 / (2.0.pow(zoomLevel.toDouble()).toFloat() * 256))
}
