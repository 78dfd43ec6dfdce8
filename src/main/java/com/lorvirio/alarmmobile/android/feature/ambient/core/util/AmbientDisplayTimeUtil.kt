/*
 * Turns an event timestamp into a relative "time ago" label for ambient tiles. getEventDisplayTime
 * goes straight from milliseconds to a localized string, using elapsed time plus the today and
 * yesterday checks from AmbientUtils. The other path is split in two:
 * getDisplayTimeFormatInSystemTz classifies the timestamp into an AmbientTileDisplayTimeModel by
 * comparing calendar days in the customer time zone, and getTimeFormat later renders that model as
 * short text or, for accessibility, longer text. Current time always comes from AmbientUtils, and
 * the two injected calendars are mutated by getEventDisplayTime, so one instance should not be
 * used from several threads at once.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.util

import android.content.res.Resources
import android.text.format.DateUtils

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientTileDisplayTimeFormatEnum
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientTileDisplayTimeModel
import com.lorvirio.alarmmobile.core.util.BaseDateUtils

import java.util.Calendar
import java.util.concurrent.TimeUnit

class AmbientDisplayTimeUtil(
    private val ambientUtils: AmbientUtils = AmbientUtils(),
    private val todayCalendar: Calendar = Calendar.getInstance(),
    private val eventCalendar: Calendar = Calendar.getInstance()
) {

    fun getEventDisplayTime(dateMillis: Long, resources: Resources): String {
        // Negative when dateMillis lies in the future, which lands in the less-than-a-minute
        // branch.
        val elapsedMillis = ambientUtils.currentTime - dateMillis
        return when {
            elapsedMillis < DateUtils.MINUTE_IN_MILLIS ->
                resources.getString(R.string.short_less_than_a_minute_ago)
            // Integer division truncates: 150,000 ms elapsed gives 2 minutes.
            elapsedMillis < DateUtils.HOUR_IN_MILLIS ->
                String.format(resources.getString(R.string.short_x_minutes_ago), elapsedMillis / DateUtils.MINUTE_IN_MILLIS)
            // Tested only after the one-hour checks, so an event 90 minutes earlier today shows 1
            // hour (5,400,000 / 3,600,000 truncates to 1).
            ambientUtils.isToday(dateMillis) ->
                String.format(resources.getString(R.string.short_x_hours_ago), elapsedMillis / DateUtils.HOUR_IN_MILLIS)
            ambientUtils.isYesterday(dateMillis) ->
                resources.getString(R.string.yesterday_tab_title)
            else -> {
                // Both reused calendars must be set on every call before daysBetween, or values
                // from an earlier call would leak in.
                todayCalendar.timeInMillis = ambientUtils.currentTime
                eventCalendar.timeInMillis = dateMillis
                val daysElapsed = BaseDateUtils.daysBetween(eventCalendar, todayCalendar)
                String.format(resources.getString(R.string.short_x_days_ago), daysElapsed)
            }
        }
    }

    fun getDisplayTimeFormatInSystemTz(dateMillis: Long): AmbientTileDisplayTimeModel {
        val currentDate = ambientUtils.currentTime
        // Both dates are cut to midnight in the customer time zone, so only the calendar day, not
        // the hour, reaches daysBetween.
        val today = Calendar.getInstance(ambientUtils.customerTimeZone).apply {
            timeInMillis = currentDate
            resetCalendarToStartOfDay(this)
        }

        val itemDateSystemTz = Calendar.getInstance(ambientUtils.customerTimeZone).apply {
            timeInMillis = dateMillis
            resetCalendarToStartOfDay(this)
        }

        // For 0 the label depends on elapsed milliseconds, not on the day difference.
        return when (val daysApart = BaseDateUtils.daysBetween(itemDateSystemTz, today)) {
            0 -> getDisplayTimeFormatForToday(currentDate - dateMillis)
            1 -> AmbientTileDisplayTimeModel(AmbientTileDisplayTimeFormatEnum.YESTERDAY)
            else -> AmbientTileDisplayTimeModel(AmbientTileDisplayTimeFormatEnum.X_DAYS_AGO, daysApart)
        }
    }

    /**
     * unitsOfTimePassed is substituted into the minute, hour and day strings; isAccessibility
     * changes only those three, and the less-than-a-minute and yesterday texts are the same either
     * way.
     */
    fun getTimeFormat(
        tileDisplayTimeModel: AmbientTileDisplayTimeModel,
        resources: Resources,
        isAccessibility: Boolean = false,
    ): String {
        // The when over the enum has no else, so it must stay exhaustive and any new format value
        // needs its own branch here.
        return when (tileDisplayTimeModel.displayTimeFormat) {
            AmbientTileDisplayTimeFormatEnum.LESS_THAN_A_MINUTE_AGO ->
                resources.getString(R.string.short_less_than_a_minute_ago)
            AmbientTileDisplayTimeFormatEnum.X_MINUTES_AGO -> {
                String.format(
                    resources.getString(if (isAccessibility) {
                        R.string.x_minutes_ago
                    } else {
                        R.string.short_x_minutes_ago
                    }),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
            AmbientTileDisplayTimeFormatEnum.X_HOURS_AGO -> {
                String.format(
                    resources.getString(if (isAccessibility) {
                        R.string.x_hours_ago
                    } else {
                        R.string.short_x_hours_ago
                    }),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
            AmbientTileDisplayTimeFormatEnum.YESTERDAY ->
                resources.getString(R.string.yesterday_tab_title)
            AmbientTileDisplayTimeFormatEnum.X_DAYS_AGO -> {
                String.format(
                    resources.getString(if (isAccessibility) {
                        R.string.x_days_ago
                    } else {
                        R.string.short_x_days_ago
                    }),
                    tileDisplayTimeModel.unitsOfTimePassed
                )
            }
        }
    }

    /**
     * Only the time-of-day fields are cleared; the calendar's own time zone decides which day is
     * kept.
     */
    private fun resetCalendarToStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    private fun getDisplayTimeFormatForToday(elapsedMillis: Long): AmbientTileDisplayTimeModel {
        return when {
            elapsedMillis < DateUtils.MINUTE_IN_MILLIS ->
                AmbientTileDisplayTimeModel(AmbientTileDisplayTimeFormatEnum.LESS_THAN_A_MINUTE_AGO)
            elapsedMillis < DateUtils.HOUR_IN_MILLIS -> {
                // TimeUnit truncates, so 119,999 ms gives 1 minute.
                val minutesAgo = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis).toInt()
                AmbientTileDisplayTimeModel(AmbientTileDisplayTimeFormatEnum.X_MINUTES_AGO, minutesAgo)
            }
            else -> {
                // Reached only for an hour or more; 7,199,999 ms gives 1 hour.
                val hoursAgo = TimeUnit.MILLISECONDS.toHours(elapsedMillis).toInt()
                AmbientTileDisplayTimeModel(AmbientTileDisplayTimeFormatEnum.X_HOURS_AGO, hoursAgo)
            }
        }
    }
}
