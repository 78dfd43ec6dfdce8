/*
 * Turns car trip and alert values into display and screen-reader text for a metric or imperial
 * unit choice, and maps alert and trouble-condition ids to icons. Each numeric formatter first
 * uses isUnreported (null, zero, NaN or infinite) to decide between an "unreported" string
 * resource and one filled with the value. The unit check is always MILES versus anything else, and
 * anything else takes the kilometre or litre resource. Date and time helpers combine DateTimeUtils
 * output with the 24-hour preference from DateUtils2. The object holds no state, so its functions
 * can be called in any order.
 */
package app.cars2

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.TtsSpan

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

import app.util2.DateTimeUtils
import app.events.model.IconIds
import app.resources2.DimenRes
import app.resources2.PluralIds
import app.resources2.StringResources
import app.util4.DateUtils2
import app.model3.DistanceUnit

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object CarFormatter {

    /**
     * Rounds half up to one decimal place: 2.345 becomes 23.45, rounds to 23 and returns 2.3. Zero
     * is returned unchanged.
     */
    fun roundToTenth(value: Double): Double {
        if (value == 0.0) return value
        return (value * 10).roundToLong() / 10.0
    }

    /**
     * Keeps small nonzero fuel amounts visible: exact zero stays zero, and any value at or below
     * 0.01 becomes 0.01, negatives included.
     */
    fun roundFuel(fuelUsed: Double): Double {
        if (fuelUsed == 0.0) {
            return fuelUsed
        }
        if (fuelUsed <= 0.01) {
            return 0.01
        }
        // Under 0.1 it rounds to hundredths, so 0.047 becomes 0.05; otherwise it rounds to tenths,
        // so 1.26 becomes 1.3.
        return if (fuelUsed < 0.1) {
            (fuelUsed * 100).roundToLong() / 100.0
        } else (fuelUsed * 10).roundToLong() / 10.0
    }

    /**
     * Produces a localized wide unit name from ICU in the default locale, after rounding the
     * distance to one decimal place with roundToTenth.
     */
    fun formatDistance(distance: Double, distanceUnits: DistanceUnit): String {
        val distanceUnit =
            if (distanceUnits == DistanceUnit.MILES) MeasureUnit.MILE else MeasureUnit.KILOMETER
        val measureFormatter =
            MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
        return measureFormatter.format(Measure(roundToTenth(distance), distanceUnit))
    }

    /**
     * Rounds the excess speed to a whole number, formats it with the short ICU speed unit and
     * inserts it into the speed-above-limit string resource.
     */
    fun formatSpeedAboveLimit(
        context: Context,
        speedAbove: Double,
        distanceUnits: DistanceUnit
    ): String {
        val speedUnit =
            if (distanceUnits == DistanceUnit.MILES) MeasureUnit.MILE_PER_HOUR else MeasureUnit.KILOMETER_PER_HOUR
        val measureFormat = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
        return context.getString(StringResources.speed_above_limit_format,
            measureFormat.format(Measure(speedAbove.roundToInt(), speedUnit))
        )
    }

    /**
     * Any id not listed here falls back to the generic warning icon.
     */
    fun alertTypeResId(alertTypeId: Int) = when (alertTypeId) {
        137 -> {
            IconIds.carLowfuel
        }

        142, 143 -> {
            IconIds.carLowbattery
        }

        144, 145, 146, 147, 148 -> {
            IconIds.carCheckengine
        }

        149 -> {
            IconIds.carSpeed
        }

        150 -> {
            IconIds.carAcceleration
        }

        151 -> {
            IconIds.carHardbrake
        }

        else -> {
            IconIds.warningAlias
        }
    }

    /**
     * Shows the date with year and abbreviated month and no time of day.
     */
    fun formatDateUtc(
        context: Context?,
        dateUtc: Date
    ): String {
        return DateTimeUtils.formatDateRange(
            context,
            dateUtc.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    /**
     * Zero counts as unreported, so it gets the unreported text rather than a value. Other values
     * reach the string resource unrounded, so its format pattern sets the precision.
     */
    fun formatEfficiency(
        context: Context,
        mileage: Double?,
        distanceUnits: DistanceUnit
    ): String {
        return if (isUnreported(mileage)) {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_efficiency_unreported_in_miles
                else
                    StringResources.car_efficiency_unreported_in_kilometres
            )
        } else {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_efficiency_in_miles
                else
                    StringResources.car_efficiency_in_kilometres,
                mileage
            )
        }
    }

    /**
     * Same rules as formatEfficiency, using the accessibility string resources meant for spoken
     * output.
     */
    fun formatAccessibleEfficiency(
        context: Context,
        mileage: Double?,
        distanceUnits: DistanceUnit
    ): String {
        return if (isUnreported(mileage)) {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_accessibility_efficiency_unreported_in_miles
                else
                    StringResources.car_accessibility_efficiency_unreported_in_kilometres
            )
        } else {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_accessibility_efficiency_in_miles
                else
                    StringResources.car_accessibility_efficiency_in_kilometres,
                mileage
            )
        }
    }

    /**
     * For a timestamp on today's date only the time is shown; for any other day it shows the day
     * and abbreviated month without year, then ", " and the time.
     */
    fun formatTimeOrDate(context: Context?, time: Long): String {
        return if (DateUtils.isToday(time)) {
            DateTimeUtils.formatDateTimeMillisDefaultZone(
                time,
                false,
                DateUtils2.is24HourFormat(context)
            )
        } else {
            DateTimeUtils.formatDateRange(
                context,
                time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
            ) + ", " + DateTimeUtils.formatDateTimeMillisDefaultZone(
                time,
                false,
                DateUtils2.is24HourFormat(context)
            )
        }
    }

    /**
     * A zero, null-free but NaN or infinite value gives the unreported text for the chosen unit.
     */
    fun formatFuelUsed(
        context: Context,
        fuelUsed: Double,
        distanceUnits: DistanceUnit,
        dailyAggregate: Boolean
    ): String {
        if (isUnreported(fuelUsed)) {
            return context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_fuel_used_unreported_in_gallons
                else
                    StringResources.car_fuel_used_unreported_in_liters
            )
        } else {
            // Daily totals and amounts under 0.1 keep a second decimal where it is nonzero, so
            // 0.04 shows as "0.04" instead of "0.0"; other single trips show exactly one decimal.
            val formatter = if (dailyAggregate || fuelUsed < 0.1)
                DecimalFormat("0.0#")
            else
                DecimalFormat("0.0")
            return context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_fuel_used_in_miles
                else
                    StringResources.car_fuel_used_in_kilometers,
                formatter.format(fuelUsed)
            )
        }
    }

    /**
     * Always allows up to two decimals, unlike formatFuelUsed, which drops the second one for
     * larger single trips.
     */
    fun formatAccessibleFuelUsed(
        context: Context,
        fuelUsed: Double,
        distanceUnits: DistanceUnit
    ): String {
        return if (isUnreported(fuelUsed)) {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_accessibility_fuel_used_unreported_in_gallons
                else
                    StringResources.car_accessibility_fuel_used_unreported_in_liters
            )
        } else {
            context.getString(
                if (distanceUnits == DistanceUnit.MILES)
                    StringResources.car_accessibility_fuel_used_in_gallons
                else
                    StringResources.car_accessibility_fuel_used_in_liters,
                DecimalFormat("0.0#").format(fuelUsed)
            )
        }
    }

    /**
     * The speed is rounded to a whole number before it is inserted.
     */
    fun formatMaxSpeed(context: Context, maxSpeed: Double, distanceUnits: DistanceUnit): String {
        return context.getString(
            if (distanceUnits == DistanceUnit.MILES)
                StringResources.car_max_speed_in_miles
            else
                StringResources.car_max_speed_in_kilometers,
            maxSpeed.roundToInt()
        )
    }

    /**
     * The rounded speed is passed twice: once as the plural quantity that picks the grammatical
     * form and once as the format argument.
     */
    fun formatAccessibleMaxSpeed(
        context: Context,
        maxSpeed: Double,
        distanceUnits: DistanceUnit
    ): String {
        return context.resources.getQuantityString(
            if (distanceUnits == DistanceUnit.MILES)
                PluralIds.car_accessibility_max_speed_in_miles
            else
                PluralIds.car_accessibility_max_speed_in_kilometers,
            maxSpeed.roundToInt(),
            maxSpeed.roundToInt()
        )
    }

    /**
     * The long-month form drops FORMAT_ABBREV_MONTH; both forms leave out the year.
     */
    fun formatDate(context: Context?, time: Long, useLongMonth: Boolean): String {
        return DateTimeUtils.formatDateRange(
            context,
            time,
            if (useLongMonth) DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    /**
     * Unreported distances are shown as 0.0 instead of an unreported message.
     */
    fun formatDistanceValue(context: Context, distance: Double?, distanceUnits: DistanceUnit): String {
        return context.getString(
            if (distanceUnits == DistanceUnit.MILES)
                StringResources.car_distance_in_miles
            else
                StringResources.car_distance_in_kilometres,
            if (isUnreported(distance)) 0.0 else distance
        )
    }

    fun formatAccessibleDistance(
        context: Context,
        distance: Double,
        distanceUnits: DistanceUnit
    ): String {
        return context.getString(
            if (distanceUnits == DistanceUnit.MILES)
                StringResources.car_accessibility_distance_in_miles
            else
                StringResources.car_accessibility_distance_in_kilometers,
            if (isUnreported(distance)) 0.0 else distance
        )
    }

    /**
     * Wraps the displayed time in a [TtsSpan] so that screen readers speak it as a time in [timeZone].
     * In 12-hour format the trailing two-character day period marker is left out of the span.
     */
    fun formatTimeForSpeech(context: Context?, timeUtc: Date, timeToDisplay: String, timeZone: TimeZone = TimeZone.getDefault()): SpannableString {
        val calendar = Calendar.getInstance()
        calendar.time = timeUtc
        // The time zone is set after the instant, so the calendar keeps the same instant and reads
        // hour and minute in the given zone.
        calendar.timeZone = timeZone
        val use24HourFormat = DateUtils2.is24HourFormat(context)
        // HOUR runs from 0 to 11, so hour 0 is spoken as 12 for noon and midnight in 12-hour format.
        val hour = calendar.get(if (use24HourFormat) Calendar.HOUR_OF_DAY else Calendar.HOUR)
            .let { if (!use24HourFormat && it == 0) 12 else it }
        val minute = calendar.get(Calendar.MINUTE)
        val ttsSpan = TtsSpan.TimeBuilder()
            .setHours(hour)
            .setMinutes(minute)
            .build()
        // In 12-hour format the display text must be at least two characters long; a shorter text
        // gives a negative span end and setSpan throws. For "9:05 PM" the span covers the first
        // five characters.
        val stringLength = timeToDisplay.length - if (use24HourFormat) 0 else 2
        val textToSpeak = SpannableString(timeToDisplay)
        textToSpeak.setSpan(ttsSpan, 0, stringLength, 0)
        return textToSpeak
    }

    /**
     * Always shows day, abbreviated month and time, with no check for today, unlike
     * formatTimeOrDate.
     */
    fun formatDateTime(context: Context?, dateUtc: Date): String {
        return DateTimeUtils.formatDateRange(
            context,
            dateUtc.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        ) + ", " + DateTimeUtils.formatDateTimeMillisDefaultZone(
            dateUtc.time,
            false,
            DateUtils2.is24HourFormat(context)
        )
    }

    /**
     * Only keep cars that have at least one non-empty item list
     */
    fun filterCarsWithData(cars: List<CarItem>): List<CarItem> =
        cars.filter { carItem ->
            carItem.issuesList.isNotEmpty()
                    || carItem.documentIssueItems.isNotEmpty()
                    || carItem.maintenanceDueItems.isNotEmpty()
        }

    fun getDefaultMarkerSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(DimenRes.car_default_marker_size)
    }

    fun getLocationMarkerSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(DimenRes.car_location_marker_size)
    }

    fun getNavigationMarkerSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(DimenRes.car_navigation_marker_size)
    }

    /**
     * The dimension is resolved to whole pixels before it is converted, so any fractional pixel
     * value is rounded away.
     */
    fun getRouteStrokeWidth(context: Context): Float {
        return context.resources.getDimensionPixelSize(DimenRes.car_stroke_for_route).toFloat()
    }

    /**
     * Unlike isUnreported, zero counts as valid here.
     */
    fun isInvalidValue(info: Double?): Boolean {
        return info == null || info.isNaN() || info.isInfinite()
    }

    /**
     * Zero is treated like a missing value, so a genuine reading of zero is also shown as
     * unreported.
     */
    fun isUnreported(info: Double?): Boolean {
        return info == null || info == 0.0 || info.isNaN() || info.isInfinite()
    }

    /**
     * Sums the hoursToMillis and minutesToMillis results for the hour and minute values read from
     * the timestamp, so any finer part of the time is not included.
     */
    private fun durationToMinutes(duration: Long): Long {
        val minutes = DateUtils2.getMinuteOfHour(duration)
        val hours = DateUtils2.millisToHours(duration)

        return DateUtils2.hoursToMillis(hours) + DateUtils2.minutesToMillis(minutes.toLong())
    }

    /**
     * Compute the duration from [startDateUtc] to [endDateUtc]
     */
    fun minutesBetween(startDateUtc: Date, endDateUtc: Date): Long =
        durationToMinutes(endDateUtc.time) - durationToMinutes(startDateUtc.time)

    /**
     * Any type not listed here falls back to the generic car icon.
     */
    fun troubleConditionIconResId(troubleConditionTypeEnum: Int) =
        when (troubleConditionTypeEnum) {
            12 ->
                IconIds.carUnauthorized
            15 ->
                IconIds.carLowbattery
            42 ->
                IconIds.carCheckengine
            43 ->
                IconIds.issue
            else ->
                IconIds.car
        }
}
