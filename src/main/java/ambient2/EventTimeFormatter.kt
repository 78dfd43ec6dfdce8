/*
 * Turns an event timestamp into relative-time text in minutes, hours or days. getTileDisplayTime
 * classifies the event into an AmbientTileDisplayTimeModel by calendar day, then by elapsed time,
 * and formatTileDisplayTime renders that model with short or spoken strings. getShortTimeText does
 * both steps in one pass using different day checks. The clock and zone come from the injected
 * AmbientUtils, and only getShortTimeText overwrites the constructor calendars.
 */
package ambient2

import android.content.res.Resources
import app.ambient3.AmbientTileDisplayTimeModel
import app.ambient3.TimeAgoFormat
import app.resources2.R2
import app.util4.DateUtils2
import java.util.Calendar
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class EventTimeFormatter(
    private val ambientUtils: AmbientUtils = AmbientUtils(),
    private val todayCalendar: Calendar = Calendar.getInstance(),
    private val eventCalendar: Calendar = Calendar.getInstance()
) {
    fun getTileDisplayTime(eventTimestamp: Long): AmbientTileDisplayTimeModel {
        val currentTime = ambientUtils.getCurrentTimeMillis()
        val timeDifference = (currentTime - eventTimestamp)

        // determine event calendar day
        val todayCalendar = Calendar.getInstance(ambientUtils.getDefaultTimeZone())
        // These locals shadow the constructor calendars and use the AmbientUtils zone; both are
        // cut to midnight so the count below compares dates, not elapsed hours.
        todayCalendar.timeInMillis = currentTime
        todayCalendar.clearTimeOfDay()
        val eventCalendar = Calendar.getInstance(ambientUtils.getDefaultTimeZone())
        eventCalendar.timeInMillis = eventTimestamp
        eventCalendar.clearTimeOfDay()

        val daysAgo = DateUtils2.daysBetweenCalendars(eventCalendar, todayCalendar)

        return when {
            // Any nonzero count other than 1, including a negative one for a future date, is
            // reported as X_DAYS_AGO with that count.
            daysAgo != 0 -> {
                when {
                    daysAgo == 1 -> AmbientTileDisplayTimeModel(TimeAgoFormat.YESTERDAY)
                    else -> AmbientTileDisplayTimeModel(TimeAgoFormat.X_DAYS_AGO, daysAgo)
                }
            }
            else -> { // we are dealing with hours/minutes ago
                // On the same calendar day, elapsed milliseconds decide minutes or hours; for
                // example 5,400,000 ms gives X_HOURS_AGO with 1.
                buildTimeModel(timeDifference)
            }
        }
    }

    fun getShortTimeText(eventTimestamp: Long, resources: Resources): String {
        val timeDifference = ambientUtils.getCurrentTimeMillis() - eventTimestamp

        // Branch order matters: elapsed-time thresholds run before any day check, so an event 30
        // minutes ago reads as minutes even if it was before midnight.
        return when {
            timeDifference < 1.minutes.inWholeMilliseconds ->
                resources.getString(R2.StringResources.short_less_than_a_minute_ago)
            timeDifference < 1.hours.inWholeMilliseconds ->
                String.format(
                    resources.getString(R2.StringResources.short_x_minutes_ago),
                    (timeDifference.milliseconds.inWholeMinutes)
                )
            ambientUtils.isToday(eventTimestamp) -> {
                String.format(
                    resources.getString(R2.StringResources.short_x_hours_ago),
                    timeDifference.milliseconds.inWholeHours
                )
            }
            // Reached only for events over an hour old and not today; it matches when the event
            // shares a local day with DateUtils2.yesterdayStart.
            ambientUtils.isSameDayAsDefaultZone(eventTimestamp) -> {
                resources.getString(R2.StringResources.yesterday_tab_title)
            }
            else -> {
                // The constructor calendars are not cleared of their time of day, so the count
                // comes from full timestamps in those calendars' own zone.
                todayCalendar.timeInMillis = ambientUtils.getCurrentTimeMillis()
                eventCalendar.timeInMillis = eventTimestamp
                String.format(
                    resources.getString(R2.StringResources.short_x_days_ago),
                    DateUtils2.daysBetweenCalendars(eventCalendar, todayCalendar)
                )
            }
        }
    }

    fun formatTileDisplayTime(tileDisplayTimeModel: AmbientTileDisplayTimeModel, resources: Resources, forTalkback: Boolean = false): String {
        // The when has no else, so it must cover every TimeAgoFormat value; a new value will not
        // compile until it gets a branch.
        return when (tileDisplayTimeModel.displayTimeFormat) {
            TimeAgoFormat.LESS_THAN_A_MINUTE_AGO -> {
                resources.getString(R2.StringResources.short_less_than_a_minute_ago)
            }
            TimeAgoFormat.X_MINUTES_AGO -> {
                // forTalkback picks the longer spoken string for minutes, hours and days; less
                // than a minute and yesterday use the same text either way.
                String.format(
                    resources.getString(
                        if (forTalkback) {
                            R2.StringResources.x_minutes_ago
                        } else {
                            R2.StringResources.short_x_minutes_ago
                        }
                    ),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
            TimeAgoFormat.X_HOURS_AGO -> {
                String.format(
                    resources.getString(
                        if (forTalkback) {
                            R2.StringResources.x_hours_ago
                        } else {
                            R2.StringResources.short_x_hours_ago
                        }
                    ),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
            TimeAgoFormat.YESTERDAY -> {
                resources.getString(R2.StringResources.yesterday_tab_title)
            }
            TimeAgoFormat.X_DAYS_AGO -> {
                String.format(
                    resources.getString(
                        if (forTalkback) {
                            R2.StringResources.x_days_ago
                        } else {
                            R2.StringResources.short_x_days_ago
                        }
                    ),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
        }
    }

    private fun buildTimeModel(duration: Long): AmbientTileDisplayTimeModel {
        return when {
            // Negative durations, from timestamps slightly ahead of the clock, also fall here.
            duration < 1.minutes.inWholeMilliseconds -> AmbientTileDisplayTimeModel(TimeAgoFormat.LESS_THAN_A_MINUTE_AGO)
            // Minutes and hours are truncated; for example 150,000 ms gives 2 minutes.
            duration < 1.hours.inWholeMilliseconds -> {
                AmbientTileDisplayTimeModel(
                    TimeAgoFormat.X_MINUTES_AGO,
                    duration.milliseconds.inWholeMinutes.toInt()
                )
            }
            else -> AmbientTileDisplayTimeModel(TimeAgoFormat.X_HOURS_AGO, duration.milliseconds.inWholeHours.toInt())
        }
    }

    /**
     * Mutates the receiver in place; only hour, minute, second and millisecond are zeroed, so the
     * date and zone are kept.
     */
    private fun Calendar.clearTimeOfDay() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0) // make the time of day 0 hour
    }
}
