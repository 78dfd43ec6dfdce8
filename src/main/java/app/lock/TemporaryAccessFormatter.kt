/*
 * Turns an access expiry time into a localized label. formatExpiration rejects expiries that are
 * past or very distant, shows an abbreviated end date for a day or more, and otherwise passes the
 * remaining milliseconds to formatDuration. That method picks seconds, minutes or hours through
 * pickResolution and fills the matching string resource; every division truncates, so partial
 * units are dropped.
 */
package app.lock

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import app.resources2.R2.StringResources
import app.util2.DateTimeUtils

object TemporaryAccessFormatter {
    private fun formatMinutes(duration: Long, resources: Resources): String {
        return resources.getString(
            StringResources.temporary_employee_access_expiration_minutes,
            (duration / DateUtils.MINUTE_IN_MILLIS).toInt()
        )
    }

    private fun formatHours(duration: Long, resources: Resources): String {
        val hours = (duration / DateUtils.HOUR_IN_MILLIS).toInt()
        val remainder = duration % DateUtils.HOUR_IN_MILLIS
        // Minutes appear only when at least one whole minute remains: 2 h 0 min 30 s gives the
        // hours-only string with 2.
        if (remainder >= DateUtils.MINUTE_IN_MILLIS) {
            val minutes = (remainder / DateUtils.MINUTE_IN_MILLIS).toInt()
            return resources.getString(
                StringResources.temporary_employee_access_expiration_hours_and_minutes,
                hours, minutes
            )
        } else {
            return resources.getString(
                StringResources.temporary_employee_access_expiration_hours, hours
            )
        }
    }

    private fun formatSeconds(duration: Long, resources: Resources): String {
        return resources.getString(
            StringResources.temporary_employee_access_expiration_seconds,
            (duration / DateUtils.SECOND_IN_MILLIS).toInt()
        )
    }

    @JvmStatic
    fun formatExpiration(context: Context, now: Long, expiresAt: Long, minResolution: Long): String {
        val duration = expiresAt - now
        // Expired or more than 100 years ahead gives an empty string; now equal to expiresAt gives
        // duration 0 and goes on to formatDuration.
        if (now > expiresAt || duration > DateUtils.YEAR_IN_MILLIS.times(100))
            return ""

        if (duration >= DateUtils.DAY_IN_MILLIS) {
            val endDateString = DateTimeUtils.formatDateRange(
                context,
                expiresAt,
                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
            return context.getString(StringResources.temporary_employee_access_expiration_date, endDateString)
        } else {
            return formatDuration(context, duration, minResolution)
        }
    }

    /**
     * Picks the finest unit below the duration but never finer than minResolution: 45 s with a
     * one-minute minResolution skips seconds and yields MINUTE, which formatMinutes prints as 0.
     * At a day or more, or with minResolution of a day or more, the input comes back unchanged.
     */
    private fun pickResolution(minResolution: Long, duration: Long): Long {
        var minResolution = minResolution
        if (duration < DateUtils.MINUTE_IN_MILLIS && minResolution < DateUtils.MINUTE_IN_MILLIS) {
            minResolution = DateUtils.SECOND_IN_MILLIS
        } else if (duration < DateUtils.HOUR_IN_MILLIS && minResolution < DateUtils.HOUR_IN_MILLIS) {
            minResolution = DateUtils.MINUTE_IN_MILLIS
        } else if (duration < DateUtils.DAY_IN_MILLIS && minResolution < DateUtils.DAY_IN_MILLIS) {
            minResolution = DateUtils.HOUR_IN_MILLIS
        }
        return minResolution
    }

    fun formatDuration(context: Context, duration: Long, minResolution: Long): String {
        val resources = context.resources
        val resolution = pickResolution(minResolution, duration)
        if (resolution == DateUtils.SECOND_IN_MILLIS) {
            return formatSeconds(duration, resources)
        } else if (resolution == DateUtils.MINUTE_IN_MILLIS) {
            return formatMinutes(duration, resources)
        } else if (resolution == DateUtils.HOUR_IN_MILLIS) {
            return formatHours(duration, resources)
        }
        // Reached when the resolution equals none of the three units, for example a minResolution
        // of one day or more.
        return ""
    }
}
