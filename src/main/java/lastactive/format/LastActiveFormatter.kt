package lastactive.format

import android.content.Context
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.text.DateFormat

/**
 * Centralizes all last active date and time formatting in one place.
 */
internal class LastActiveFormatter {
    /** Formats the date and time based on the current locale. */
    fun formatDateTime(context: Context, lastActiveMillis: Long): String {
        // Both date and time use the SHORT style in the locale of the context's configuration.
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, context.resources.configuration.locale)
        return dateFormat.format(lastActiveMillis) ?: ""
    }

    /** Formats the last active time of day. */
    fun formatLastActive(context: Context, lastActiveMillis: Long): String {
        // A null formatted time becomes an empty string.
        return DateTimeUtils.formatTimeOfDay(context, lastActiveMillis) ?: ""
    }

    /** Checks whether the given time is today. */
    fun isRecent(lastActiveMillis: Long): Boolean {
        // True for any time on the current calendar day, not for a rolling time window.
        return DateUtils2.isToday(lastActiveMillis)
    }

    /** Parses the last active date string to epoch millis. */
    fun parseUtcMillis(lastActiveDateUtc: String): Long {
        // The string is read in the time zone from DateTimeUtils, then returned as epoch millis.
        return DateUtils2.parseXmlDateWithTimeZone(lastActiveDateUtc, DateTimeUtils.defaultTimeZone()).time
    }
}
