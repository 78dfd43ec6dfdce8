/*
 * Formats one instant in the given zone through the shared range formatter, with a fixed flag
 * value of its own.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import java.util.TimeZone

object LongDateFormatter {

    fun formatLongDate(context: Context, date: Long, timeZone: TimeZone): String {
        return DateTimeUtils.formatDateRangeInZone(
            context, date, 163866, timeZone)
    }
}
