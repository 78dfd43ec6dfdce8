/*
 * Reduces raw AmbientEventItem lists to typed results: location points, battery samples, feelings
 * and a step count. A value of -1, and a coordinate or feeling of 0, mark an item's reading as
 * absent. Day windows come from FeelingTimeFilter and same-day checks from AmbientUtils, both
 * injectable through the constructor.
 */
package ambient.caregiver.loginbutton

import ambient2.AmbientUtils
import garrero.AmbientEventItem
import app.ambient6.BatteryEvent
import app.util2.DateTimeUtils
import app.models.FeelingEvent
import app.models.LocationEvent
import steps.StepsData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

class AmbientEventProcessor(
    private val eventsTimeUtil: FeelingTimeFilter = FeelingTimeFilter(),
    private val ambientUtils: AmbientUtils = AmbientUtils()
) {

    fun hasAnyPositiveEvent(events: List<AmbientEventItem>): Boolean {
        return events.any { it.steps > 0 }
    }

    /**
     * Drops items whose lat or lng is exactly 0.0 and keeps only today's, returned in ascending
     * timestamp order; getSortedRegionPoints differs only in judging the day against the default
     * zone.
     */
    fun getSortedZonePoints(events: List<AmbientEventItem>): List<LocationEvent> {
        return events
            .filter { it.lat != 0.0 && it.lng != 0.0 && ambientUtils.isToday(it.locationsTs) }
            .map { LocationEvent(it.lat, it.lng, it.locationAccuracy, it.locationsTs) }
            .sortedBy { it.locationTs }
    }

    fun getSortedRegionPoints(events: List<AmbientEventItem>): List<LocationEvent> {
        return events
            .filter { it.lat != 0.0 && it.lng != 0.0 && ambientUtils.isSameDayAsDefaultZone(it.locationsTs) }
            .map { LocationEvent(it.lat, it.lng, it.locationAccuracy, it.locationsTs) }
            .sortedBy { it.locationTs }
    }

    /**
     * Accuracy is taken in miles and turned into metres, then compared with 32 map pixels. At zoom
     * 10 a pixel is about 152.9 m, so the bound is about 4892 m; an accuracy of 1 mile (1609 m)
     * returns false.
     */
    fun isAccuracyAcceptable(zoomLevel: Float, accuracy: Double): Boolean {
        val accuracyMeters = accuracy * 1609.344
        // 40075000 m is the Earth's circumference; dividing by 256 * 2^zoom gives metres per map pixel
        return accuracyMeters > 32 * (40075000 / (2.0f.pow(zoomLevel) * 256))
    }

    private fun isValidEvent(event: AmbientEventItem): Boolean {
        return event.batteryLevel != -1 && event.batteryState != -1 && event.batteryLevelTs >= 0
    }

    fun hasRecentEvent(events: List<AmbientEventItem>) =
        events.any {
            it.steps != -1 && eventsTimeUtil.isWithinLastDays(it.stepsTs, 7)
        }

    /**
     * Only the last item with a step reading counts, and only if its timestamp falls on the
     * current day in timeZone; a reading from yesterday yields defaultStepsValue.
     */
    fun getStepsCount(events: List<AmbientEventItem>, defaultStepsValue: Int, timeZone: TimeZone): Int {
        val stepsData = findLastStepsEvent(events)
        return stepsData?.takeIf { DateTimeUtils.isSameDayMillis(it.dateMs, timeZone) }
            ?.steps ?: defaultStepsValue
    }

    private fun findLastStepsEvent(events: List<AmbientEventItem>): StepsData? {
        return events.lastOrNull { it.steps != -1 }
            ?.let { StepsData(it.steps, it.stepsTs) }
    }

    /**
     * Picks the last item with a complete battery reading inside the 7-day window and returns it
     * as a BatteryEvent, or null when none qualifies.
     */
    fun findLatestLocation(events: List<AmbientEventItem>): BatteryEvent? {
        return events.lastOrNull { isValidEvent(it) && eventsTimeUtil.isWithinLastDays(it.batteryLevelTs, 7) }
            ?.let { BatteryEvent(it.batteryLevel, it.batteryLevelTs, it.batteryState) }
    }

    fun toRecentFeelings(events: List<AmbientEventItem>):
        List<FeelingEvent> {
        // Keeps input order; feelings of -1 or 0 and those older than the 30-day window are
        // dropped.
        return events.filter {
            it.feelingValue != -1 &&
                it.feelingValue != 0 &&
                eventsTimeUtil.isWithinLastDays(it.feelingTs, 30)
        }.map { FeelingEvent(it.feelingValue, it.feelingTs) }
    }

    fun formatTime(
        eventTimestamp: Long,
        is24HourFormat: Boolean
    ): String {
        val timeFormat = if (is24HourFormat) "HH:mm" else "hh:mm a"
        // A new formatter is built per call with the default locale and zone, so 14:05 in 12-hour
        // mode prints "02:05" followed by the locale's marker.
        val sdf = SimpleDateFormat(timeFormat, Locale.getDefault())
        return sdf.format(eventTimestamp)
    }

    /**
     * Unlike findLatestLocation, this applies no age limit.
     */
    fun toLocationSamples(events: List<AmbientEventItem>): List<BatteryEvent> =
        events.filter { isValidEvent(it) }
            .map { BatteryEvent(it.batteryLevel, it.batteryLevelTs, it.batteryState) }
}
