/*
 * Formats an epoch-millisecond instant as a start label and an end label one hour apart, using the
 * time pattern TimeFormatter supplies for the context and the given time zone; a null input
 * returns null.
 */
package app.baa.accessibility

import android.content.Context
import app.time.TimeFormatter
import app.util3.Transformer
import app.util4.Logger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class HourIntervalFormatter(
    private val currentTimeZone: TimeZone,
    context: Context,
    timeFormatHelper: TimeFormatter,
) : Transformer<Long?, Pair<String, String>?> {

    /** Simple date format to format the start and end timestamps of the hour interval. */
    private val dateFormat = SimpleDateFormat(timeFormatHelper.getTimeFormat(context), Locale.getDefault()).apply {
        timeZone = currentTimeZone
    }

    override fun invoke(inputModel: Long?): Pair<String, String>? {
        return inputModel?.let {
            try {
                // Both calendars start from the same instant and only the second advances one
                // hour, so with a pattern of HH:mm an input at 14:00 local yields 14:00 and 15:00.
                val date1 = GregorianCalendar().apply {
                    timeZone = currentTimeZone
                    setTime(Date(it))
                }

                val date2 = GregorianCalendar().apply {
                    timeZone = currentTimeZone
                    setTime(Date(it))

                    // Add one hour to the date.
                    add(Calendar.HOUR, 1)
                }

                // Format the timestamps into the start and end strings.
                return (dateFormat.format(date1.time) to dateFormat.format(date2.time))
            } catch (e: ParseException) {
                Logger2.logDebug("Error parsing date: " + e.message)
                return (null)
            }
        }
    }
}
