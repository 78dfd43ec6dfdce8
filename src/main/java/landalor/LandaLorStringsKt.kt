/*
 * Context extensions that build check-in texts from string resources. The with(DateFormatter)
 * blocks bring DateFormatter's extension functions into scope. The notification helpers first
 * parse XML date strings, then format them.
 */
package landalor

import android.content.Context
import app.core.DateFormatter
import app.pelrerel.res.PelreRelStringIds
import java.util.Date

fun Context.formatCheckInDate(date: Date) : String {

    // The long date and the 12-hour time fill the format string's two placeholders in that order.
    return getString(PelreRelStringIds.safety_button_check_in_requests_date_time,
            with(DateFormatter) { date.formatLongDate() }, with(DateFormatter) { date.formatTime12h() })
}

fun Context.formatNotificationBody(scheduledTime: String, responseByTime: String) : String {

    val scheduledDate = with(DateFormatter) { scheduledTime.parseXmlDate() }
    val responseBy = with(DateFormatter) { responseByTime.parseXmlDate() }
    // The minute count between the parsed scheduled time and the parsed response-by time is the
    // only value placed in the notification body.
    val durationMinutes = DateFormatter.minutesBetween(scheduledDate, responseBy)

    return this.getString(PelreRelStringIds.safety_button_check_in_notification_body, durationMinutes)
}

fun Context.formatPreNotificationBody(scheduledTime: String) : String {

    val scheduledDate = with(DateFormatter) { scheduledTime.parseXmlDate() }

    // This call passes true to formatTime12h, while formatCheckInDate relies on its default.
    return this.getString(
        PelreRelStringIds.safety_button_check_in_pre_notification_body,
        with(DateFormatter) { scheduledDate.formatTime12h(true) })
}

fun Context.checkInTitle() =
    getString(PelreRelStringIds.safety_button_check_in)
