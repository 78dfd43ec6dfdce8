/*
 * Builds the data for a seven-day step bar chart and the spoken text for a selected day.
 * getBarChartDataEntries turns history into one bar per day slot and marks days without history
 * with NO_DATA. getNoStepsDataBarChartDataEntries then picks out the bars that hold no data or
 * zero steps, so they can be drawn separately.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import com.github.mikephil.charting.data.BarEntry

object AmbientActivityHistoryScreenUtil {
    private const val DAYS = 7
    private const val HALF_BAR = 0.5f

    // Step value that marks a day without data
    private const val NO_DATA = -1

    /**
     * Sorts the history ascending by its date string, so the earliest entries fill the first
     * slots. Only the first DAYS items are used. With three items, bars at x 0.5, 1.5 and 2.5 get
     * their step counts, and bars at x 3.5 to 6.5 get -1.
     */
    fun getBarChartDataEntries(history: List<StepsHistoryItem>): List<BarEntry> {
        val barEntries = mutableListOf<BarEntry>()
        val sortedHistory = history.sortedBy { it.stepsDateString }

        for (day in 0 until DAYS) {
            // -1f is the float form of NO_DATA. getNoStepsDataBarChartDataEntries and
            // getAccessibilityMessageForSelectedDay test for that value.
            var value = -1f
            val stepsHistoryForDay: StepsHistoryItem? = sortedHistory.getOrNull(day)

            if (stepsHistoryForDay != null) {
                value = stepsHistoryForDay.steps.toFloat()
            }
            // Adding HALF_BAR puts each bar in the middle of its slot, so day 0 sits at x 0.5.
            val barEntry = BarEntry(day + HALF_BAR, value)
            barEntries.add(barEntry)
        }

        return barEntries
    }

    fun getNoStepsDataBarChartDataEntries(barChartDataEntries: List<BarEntry>): List<BarEntry> {
        val noStepsDataEntries = mutableListOf<BarEntry>()
        barChartDataEntries.forEach {
            // Keeps bars whose value is NO_DATA or 0, each copied as a new entry with the same x
            // and y. All other bars are dropped.
            val noStepsDataEntry = if (it.y == NO_DATA.toFloat() || it.y == 0f) BarEntry(it.x, it.y) else null
            if (noStepsDataEntry != null) {
                noStepsDataEntries.add(noStepsDataEntry)
            }
        }
        return noStepsDataEntries
    }

    fun getAccessibilityMessageForSelectedDay(
        context: Context,
        stepsValue: Int,
        dayOfWeek: String,
    ): String {
        // Picks one of four strings. NO_DATA chooses a no-data text, and an empty dayOfWeek
        // chooses the "today" wording. stepsValue both selects the plural form and fills the count
        // placeholder.
        return if (stepsValue == NO_DATA) {
            if (dayOfWeek.isNotEmpty()) {
                context.getString(
                    R.string.ambient_accessibility_day_of_week_no_data,
                    dayOfWeek,
                )
            } else {
                context.getString(R.string.ambient_accessibility_today_no_data)
            }
        } else {
            if (dayOfWeek.isNotEmpty()) {
                context.resources.getQuantityString(
                    R.plurals.ambient_accessibility_day_of_week_steps,
                    stepsValue,
                    stepsValue,
                    dayOfWeek,
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.ambient_accessibility_today_steps,
                    stepsValue,
                    stepsValue,
                )
            }
        }
    }
}
