/*
 * Picks one of two duration formats by the length of the duration.
 */
package app.formatting

import android.content.Context

object DurationFormatter {

    fun formatDuration(context: Context, durationInSeconds: Int): String {
        // At 3600 seconds or more the hours form gets milliseconds, so 5400 becomes 5400000L, and
        // the Long multiply avoids Int overflow; 3599 takes the minutes-seconds form.
        return if (durationInSeconds >= 3600) {
            HoursMinutesFormatter.formatHoursMinutes(context, durationInSeconds * 1000L)
        } else {
            MinutesSecondsFormatter.formatMinutesSeconds(durationInSeconds)
        }
    }
}
