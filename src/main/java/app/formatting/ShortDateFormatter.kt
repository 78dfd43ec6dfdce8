/*
 * Formats one instant in the given time zone through the shared range formatter, with flag value
 * 24.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import java.util.TimeZone

object ShortDateFormatter {

    fun formatShortDate(context: Context, time: Long, timeZone: TimeZone): String {
        return DateTimeUtils.formatDateRangeInZone(context, time, 24, timeZone)
    }
}
