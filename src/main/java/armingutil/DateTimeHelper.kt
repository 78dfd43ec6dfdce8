package armingutil

import android.content.Context
import app.util2.DateFormatter

/**
 * Formats the times that the camera arming screens show.
 */
class DateTimeHelper(private val context: Context, private val dateFormatter: DateFormatter = DateFormatter()) {

    /** The time of day of [time], or null when it does not parse. */
    fun formatEventTime(time: String): String? =
        dateFormatter.parseDateOrNull(time)?.let { dateFormatter.formatTime(context, it.time) }

    /** The time of day of [timeMillis]. */
    fun formatTimestamp(timeMillis: Long): String = dateFormatter.formatTime(context, timeMillis)
}
