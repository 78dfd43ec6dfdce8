/*
 * Formats a timestamp through the shared range formatter, but only when it counts as set.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import java.util.TimeZone

object DateTimeIfSetFormatter {

    fun formatDateTimeIfSet(context: Context, time: Long, timeZone: TimeZone): String {
        // Zero and negative values count as unset and give an empty string, so the epoch instant
        // itself never prints.
        return if (time > 0) {
            DateTimeUtils.formatDateRangeInZone(
                context,
                time,
                131092,
                timeZone)
        } else {
            ""
        }
    }
}
