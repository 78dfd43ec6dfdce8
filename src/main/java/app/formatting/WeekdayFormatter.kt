/*
 * Formats a Date as its weekday name in the given zone, using the first locale of the context's
 * configuration.
 */
package app.formatting

import android.content.Context
import android.text.format.DateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

object WeekdayFormatter {
    fun formatWeekday(context: Context, date: Date, timeZone: TimeZone): String {
        val locale = context.resources.configuration.locales[0]
        // The weekday comes from the zoned date, so 02:00 UTC on a Monday prints Sunday in a zone
        // five hours behind.
        val zoneId = ZoneId.of(timeZone.id)
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEE"), locale)

        return date.toInstant().atZone(zoneId).format(formatter)
    }
}
