/*
 * Formats an event timestamp for display. The current time and the event are each set to midnight
 * in the AmbientUtils default zone, and DateUtils2 counts the days between them. A same-day event
 * gets a relative phrase or a DateTimeUtils clock time; any other day gets a full date and time.
 * The current time also comes from AmbientUtils.
 */
package app.util.timeformat

import ambient2.AmbientUtils
import android.content.Context
import app.resources2.R
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Converts a UTC ms timestamp into a time relative to now when it falls on today,
 * otherwise into `mm/dd/yyyy, hh:mm am`.
 */
class RelativeTimeFormatter(
  private val ambientUtils: AmbientUtils = AmbientUtils(),
) {

  /**
   * Zeroes the time-of-day fields in place, so two calendars on the same day compare as zero days
   * apart.
   */
  private fun clearTime(calendar: Calendar) {
    calendar.apply {
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
    }
  }

  fun formatRelative(locationEventTimestamp: Long, context: Context): String {
    val currentTime = ambientUtils.getCurrentTimeMillis()

    val today = Calendar.getInstance(ambientUtils.getDefaultTimeZone()).apply {
      timeInMillis = currentTime
    }; clearTime(today)

    val eventDay = Calendar.getInstance(ambientUtils.getDefaultTimeZone()).apply {
      timeInMillis = locationEventTimestamp
    }; clearTime(eventDay)

    val daysBetween = DateUtils2.daysBetweenCalendars(eventDay, today)
    val viewData: String

    when {
      daysBetween == 0 -> {
        // For example, 45,000 ms gives the less-than-a-minute text, 125,000 ms gives 2 in the
        // minutes text by integer division, and 3,600,000 ms or more falls to the clock time. A
        // later time on the same day gives a negative value, so it also reads as less than a
        // minute.
        val elapsedTime = currentTime - locationEventTimestamp
        // Show relative time if we're within one hour.
        viewData = when {
          elapsedTime < 60 * 1000L -> context.getString(R.string.short_less_than_a_minute_ago)
          elapsedTime < 60 * 60 * 1000L ->
            context.getString(R.string.short_x_minutes_ago).format(elapsedTime / (60 * 1000))
          else -> {
            DateTimeUtils.formatDateTimeMillisDefaultZone(
                locationEventTimestamp,
                false,
                DateUtils2.is24HourFormat(context),
            )
          }
        }
      }

      else -> {
        // Reached for any nonzero day difference, past or future. The pattern follows the device's
        // 12- or 24-hour setting, and the zone comes from DateTimeUtils rather than AmbientUtils.
        val formatted = if (DateUtils2.is24HourFormat(context)) "MM/dd/yyyy, HH:mm" else "MM/dd/yyyy, h:mm a"
        viewData = SimpleDateFormat(formatted, Locale.getDefault()).apply {
          timeZone = DateTimeUtils.defaultTimeZone()
        }.format(Date(locationEventTimestamp))
      }
    }

    return viewData
  }

  companion object
}
