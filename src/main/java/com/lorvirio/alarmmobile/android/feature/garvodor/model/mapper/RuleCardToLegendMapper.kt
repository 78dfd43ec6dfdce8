/*
 * Builds the chart legend for a reporting rule card. It returns a dotted-line threshold legend
 * when thresholds are set, otherwise an average legend naming the comparison day and time when an
 * average exists, and null in every other case. getDayAndTime parses the comparison timestamp as
 * UTC and formats it in AlarmDateUtils' zone. When it throws ParseException, the error is logged
 * and the legend falls back to a text with the average alone.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleDeviationType
import app.chart.BaaLegendPresentable
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class RuleCardToLegendMapper(private val injector: BaaInjector) {
    operator fun invoke(inputModel: BaaRuleCard): BaaLegendPresentable? {
        return if (inputModel.isReporting) {
            val average = inputModel.averageValue
            when {
                // Thresholds take precedence over an average, the same order
                // RuleCardToInsightDetailMapper uses for the insight text.
                inputModel.thresholds?.isNotBlank() == true -> {
                    BaaLegendPresentable(
                            R.drawable.horizontal_dotted_line,
                            injector.stringsProvider.getString(R.string.baa_threshold_legend)
                    )
                }
                average != null -> {
                    // People-counting charts get the green-blue marker; every other chart type
                    // with an average uses the green one.
                    val drawableId = if (inputModel.chartType == BaaRuleChartType.PEOPLE_COUNTING.value) {
                        R.drawable.greenblue_circle_marker
                    } else {
                        R.drawable.green_circle_marker
                    }

                    // Because this when is used as a value, any new deviation type needs a branch
                    // here; a null result from fromString is treated like the regular deviation
                    // types.
                    when (BaaRuleDeviationType.fromString(inputModel.deviationType)) {
                        null,
                        BaaRuleDeviationType.NORMAL,
                        BaaRuleDeviationType.BELOW_NORMAL,
                        BaaRuleDeviationType.ABOVE_NORMAL -> {
                            try {
                                val (dayOfWeek, timeOfDay) = getDayAndTime(inputModel.comparisonTimestamp)
                                BaaLegendPresentable(
                                        drawableId,
                                        injector.stringsProvider.getString(R.string.baa_average_legend, dayOfWeek, timeOfDay, average))

                            } catch (e: ParseException) {
                                // A missing or unparseable timestamp still yields a legend, only
                                // without the day and time.
                                BaseLogger.e(e, "Could not format comparison timestamp")
                                BaaLegendPresentable(
                                        drawableId,
                                        injector.stringsProvider.getString(R.string.baa_average, average))
                            }
                        }
                        // First-week deviation types use the first-week legend text with the same
                        // day, time and average arguments.
                        BaaRuleDeviationType.NORMAL_WEEK_ONE,
                        BaaRuleDeviationType.BELOW_NORMAL_WEEK_ONE,
                        BaaRuleDeviationType.ABOVE_NORMAL_WEEK_ONE -> {
                            try {
                                val (dayOfWeek, timeOfDay) = getDayAndTime(inputModel.comparisonTimestamp)
                                BaaLegendPresentable(
                                        drawableId,
                                        injector.stringsProvider.getString(
                                                R.string.baa_average_first_week_legend, dayOfWeek, timeOfDay, average))

                            } catch (e: ParseException) {
                                BaseLogger.e(e, "Could not format comparison timestamp")
                                BaaLegendPresentable(
                                        drawableId,
                                        injector.stringsProvider.getString(R.string.baa_average, average))
                            }
                        }
                    }
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Throws ParseException for a null timestamp as well, so both callers above handle every
     * failure through one catch.
     */
    @Throws(ParseException::class)
    private fun getDayAndTime(comparisonTimestamp: String?): Pair<String, String> {
        if (comparisonTimestamp == null) {
            throw ParseException("null comparison timestamp", 0)
        }

        // Expects whole seconds followed by a literal Z, parsed as UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        dateFormat.timeZone = AlarmDateUtils.TIME_ZONE_UTC

        val date = dateFormat.parse(comparisonTimestamp) ?: throw ParseException("Error parsing timestamp $comparisonTimestamp", 0)

        // Day and time are shown in the zone returned by AlarmDateUtils.getTimeZone, so the same
        // instant can fall on a different weekday than in UTC.
        val securityCenterTimeZone = AlarmDateUtils.getTimeZone()

        val dayOfWeekFormatter = SimpleDateFormat("EEEE", Locale.getDefault())
        dayOfWeekFormatter.timeZone = securityCenterTimeZone
        val day = dayOfWeekFormatter.format(date)

        // For example, 15:05 in that zone formats as "3:05PM" in an English locale, with no space
        // before the marker.
        val timeOfDayFormatter = SimpleDateFormat("h:mma", Locale.getDefault())
        timeOfDayFormatter.timeZone = securityCenterTimeZone
        val time = timeOfDayFormatter.format(date)

        return Pair(day, time)
    }
}
