/*
 * Formats a single instant in the given time zone through the shared range formatter, with a fixed
 * flag value.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import java.util.TimeZone

object DateFormatter {

    fun formatDate(
        context: Context,
        startTime: Long,
        timeZone: TimeZone): String
    {
        return DateTimeUtils.formatDateRangeInZone(context, startTime, 131096, timeZone)
    }
}
