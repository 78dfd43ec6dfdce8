/*
 * Formats millisecond timestamps as text: a time of day, an hours-and-minutes reading, or a short
 * date without its year. Device-chosen formats come from android.text.format.DateFormat and have
 * their patterns rewritten by regex before formatting.
 */
@file:JvmName("TimeFormatKt")

package app.widget2

import android.content.Context
import app.resources2.StringResources
import app.util2.DateTimeUtils
import java.text.SimpleDateFormat

fun formatTime(context: Context, time: Long, isTotalSleepTime: Boolean, hasAmPm: Boolean): String {
    // For total sleep time the localised hour and minute words are quoted literals after H and m,
    // so a clock reading of 07:30 prints 7, the hours word, 30, then the minutes word.
    var formatter: SimpleDateFormat = if (isTotalSleepTime) {
        val resources = context.resources
        SimpleDateFormat(
                "H '${resources.getString(StringResources.wellness_hours)}' m '${
                    resources.getString(StringResources.wellness_minutes)
                }'",
                resources.configuration.locale
        )
    } else {
        val timeFormat = android.text.format.DateFormat.getTimeFormat(context) as SimpleDateFormat
        if (!hasAmPm) {
            // Dropping the a symbol with its surrounding spaces turns a pattern like h:mm a into
            // h:mm.
            timeFormat.applyPattern(timeFormat.toPattern().replace(Regex("""( *a *)"""), ""))
        }
        timeFormat
    }
    return formatter.format(time)
}

fun formatDateNoYear(context: Context, time: Long): String {
    val formatter: SimpleDateFormat = android.text.format.DateFormat.getDateFormat(context)
            as SimpleDateFormat
    formatter.timeZone = DateTimeUtils.defaultTimeZone()
    // Each run of y is removed with the non-letter separators around it, so M/d/yy becomes M/d and
    // dd.MM.yyyy becomes dd.MM.
    formatter.applyPattern(formatter.toPattern().replace(Regex("""[^\p{Alpha}]*y+[^\p{Alpha}]*"""), ""))
    return formatter.format(time)
}
