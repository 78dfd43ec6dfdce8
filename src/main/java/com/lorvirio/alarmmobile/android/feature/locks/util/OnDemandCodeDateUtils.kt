package com.lorvirio.alarmmobile.android.feature.locks.util

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.StringUtils

private const val SEC_TO_MILLI = 1000

private const val MILLI_TO_SEC = 1000

private const val ODC_MAX_DIFFERENCE = 3144960000000L

private val SECOND_MILLIS = 1L * MILLI_TO_SEC

private val SEC_PER_MIN = 60

private val MINUTE_MILLIS = SEC_PER_MIN * SECOND_MILLIS

private val MINUTES_PER_HOUR = 60

private val HOUR_MILLIS = MINUTES_PER_HOUR * MINUTE_MILLIS

private val HOURS_PER_DAY = 24

/**
 * These values are Long because SECOND_MILLIS is Long, so DAY_MILLIS = 86,400,000 is computed
 * without Int overflow.
 */
private val DAY_MILLIS = HOURS_PER_DAY * HOUR_MILLIS

object OnDemandCodeDateUtils {

    @JvmStatic
    fun getOnDemandCodeExpirationString(context: Context, currentTime: Long, expiration: Long, expireUnits: Long): String {
        val expireMillis = expiration - currentTime

        // Do not report on dates that are too far in the past or far in the future.
        return if (currentTime > expiration || expireMillis > ODC_MAX_DIFFERENCE) {
            ""
        }
        // A day or more away shows the date instead of a time span.
        else if (expireMillis >= DAY_MILLIS) {
            context.getString(R.string.temporary_employee_access_expiration_date,
                    StringUtils.getDateFormatted(context, expiration, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR))
        } else {
            // Example: 90 minutes left with expireUnits = MINUTE_MILLIS picks hours, giving 1 hour
            // and 30 minutes.
            getExpirationTimeSpanInHours(context, expireMillis, expireUnits)
        }
    }

    fun getExpirationTimeSpanInHours(context: Context, millis: Long, defaultUnit: Long): String {
        val resources = context.resources
        // Any other unit, for example a defaultUnit of a day or more, yields an empty string.
        return when (getUnitForDuration(defaultUnit, millis)) {
            SEC_TO_MILLI.toLong() -> getDurationSpanInSeconds(millis, resources)
            MINUTE_MILLIS -> getDurationSpanInMinutes(millis, resources)
            HOUR_MILLIS -> getDurationSpanInHoursAndMinutes(millis, resources)
            else -> ""
        }
    }

    private fun getDurationSpanInHoursAndMinutes(millis: Long, resources: Resources): String {
        // Seconds left over are dropped: 3 h 0 min 45 s shows as 3 hours.
        val hours = (millis / HOUR_MILLIS).toInt()
        val remainingMinutes = millis % HOUR_MILLIS
        if (remainingMinutes >= MINUTE_MILLIS) {
            return resources.getString(
                    R.string.temporary_employee_access_expiration_hours_and_minutes,
                    hours,
                    (remainingMinutes / MINUTE_MILLIS).toInt())
        } else {
            return resources.getString(R.string.temporary_employee_access_expiration_hours, hours)
        }
    }

    private fun getDurationSpanInMinutes(millis: Long, res: Resources): String {
        return res.getString(
                R.string.temporary_employee_access_expiration_minutes,
                (millis / MINUTE_MILLIS).toInt())
    }

    private fun getDurationSpanInSeconds(millis: Long, res: Resources): String {
        // Division truncates, so 59,999 ms shows as 59 seconds.
        return res.getString(
                R.string.temporary_employee_access_expiration_seconds,
                (millis / SEC_TO_MILLI).toInt())
    }

    /**
     * For a given upper limit duration in milliseconds appropriate duration unit milliseconds.
     * For example, given 1 hour, the appropriate unit is hours, 1 minute is the appropriate unit for
     * a value a little more than a minute and less than an hour. Otherwise the default unit is kept.
     *
     * @param defaultUnit unit returned when no smaller unit fits.
     * @param maximumMillis maximum time that the unit needs to accommodate.
     * @return the duration unit.
     */
    private fun getUnitForDuration(defaultUnit: Long, maximumMillis: Long): Long {
        // defaultUnit acts as a floor: with HOUR_MILLIS and 30,000 ms left, the unit stays hours
        // and the text reads 0 hours.
        var unit = defaultUnit
        if (defaultUnit < MINUTE_MILLIS && maximumMillis < MINUTE_MILLIS) {
            unit = SEC_TO_MILLI.toLong()
        } else if (defaultUnit < HOUR_MILLIS && maximumMillis < HOUR_MILLIS) {
            unit = MINUTE_MILLIS
        } else if (defaultUnit < DAY_MILLIS && maximumMillis < DAY_MILLIS) {
            unit = HOUR_MILLIS
        }

        return unit
    }
}
