/*
 * Works out the bar chart's y-axis top and formats a past day's name or date for the activity
 * history screen.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max

class AmbientActivityHistoryUtil {
    fun getBarChartYAxisMaxValue(
        history: List<StepsHistoryItem>,
        stepsGoal: Int,
    ): Float {
        val maxValueForEmptyChart = 5000f
        // An empty history also takes this branch, because hasOnlyZeroSteps finds no positive
        // entry. That keeps maxOf below from running on an empty list. For example, an empty
        // history with goal 2000 gives max(5000, 4000) = 5000.
        if (history.size == 1 || hasOnlyZeroSteps(history)) {
            return max(maxValueForEmptyChart, max(history.maxOfOrNull { it.steps } ?: 0, stepsGoal * 2).toFloat())
        }
        val maxLineValueFromHistory = history.maxOf { it.steps }
        // The top is the larger of the highest step count and twice the goal. Steps 1200 and 3000
        // with goal 2000 give 4000.
        return max(maxLineValueFromHistory, stepsGoal * 2).toFloat()
    }

    fun getDayOfWeekFormatted(daysAgo: Int, timeZoneString: String, timeFormat: String): String {
        val sdf = SimpleDateFormat(timeFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(timeZoneString)
        // Subtracts whole 24-hour periods from the current UTC time, then formats the result in
        // the given zone with the default locale. TimeZone.getTimeZone falls back to GMT for an
        // unknown zone ID.
        return sdf.format(BaseDateUtils.getCurrentTimeUtc().time - TimeUnit.DAYS.toMillis(daysAgo.toLong()))
    }

    private fun hasOnlyZeroSteps(history: List<StepsHistoryItem>): Boolean {
        return history.find { it.steps > 0 } == null
    }
}
