/*
 * Produces short weekday names for chart axes. The sequence starts daysBehind days ago and has
 * maxDays + 1 entries, one per 24-hour step. An empty zone string keeps the device zone. For
 * example, daysBehind 6 and maxDays 6 give seven labels ending today.
 */
package ambient.caregiver.loginbutton

import app.util4.DateUtils2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DayLabelFormatter {

    fun getDayLabels(daysBehind: Int, maxDays: Int, timeZoneString: String = ""): List<String> {
        val sdf = SimpleDateFormat(
            "EEE",
            Locale.getDefault()
        )
        if (timeZoneString.isNotEmpty()) {
            sdf.timeZone = TimeZone.getTimeZone(timeZoneString)
        }
        var calendarTime = DateUtils2.now().time - TimeUnit.DAYS.toMillis(daysBehind.toLong())

        val labels = mutableListOf<String>()
        val lastDays = maxDays + 1
        for (i in 0 until lastDays) {
            labels.add(sdf.format(calendarTime))
            calendarTime += TimeUnit.DAYS.toMillis(1)
        }
        return labels
    }
}
