package qg

import android.content.Context
import app.util2.DateFormatter

/**
 * Formats the date and the time of day of a camera arming event's time (a GMT XML date, as the
 * rules' next events carry it) for the arming rule rows.
 */
class ArmingTimeFormatter(
    private val context: Context,
    private val dateFormatter: DateFormatter = DateFormatter(),
) {
    fun formatDate(eventTime: String): String =
        dateFormatter.formatRelativeDate(context, dateFormatter.parseDate(eventTime).time)

    fun formatTime(eventTime: String): String =
        dateFormatter.formatTime(context, dateFormatter.parseDate(eventTime).time)
}
