/*
 * Turns a nullable solar session summary into a SolarProductionGraphModel. buildDisplayModel first
 * converts the data points into graph points and a maximum-value label. It then calls
 * updateDisplayTimes, which parses the three graph labels, formats them for the page type and
 * splits each result on "|" into a label and a suffix. On day pages, applyDaylightTimes then
 * overrides some of those values. The label fields are instance state that persists between calls.
 * The three formatters live in the companion, so every instance shares them, and setTimeZone2
 * changes the shared day format.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import app.resources2.StringResources
import app.solar3.SolarProductionGraphModel
import app.solar3.SolarSessionDisplayModel
import app.ui.UiText
import app.ui.emptyText
import app.util2.DateFormatter
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.util.string.NumberFormatterImpl
import com.lorvirio.alarmmobile.android.util.string.NumberFormatter
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphPoint
import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarSessionSummary
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Maps API solar session data to presentation models for graphs and displays.
 */
class SolarSessionDisplayMapper(
    private val summary: SolarSessionSummary?,
    private val displayModel: SolarSessionDisplayModel,
    private val dateHelper: DateFormatter,
    private val numberFormatter: NumberFormatter = NumberFormatterImpl(),
    private val timeZone: TimeZone = DateTimeUtils.defaultTimeZone()
) {
    /**
     * A field keeps its previous value, starting empty, when its date fails to parse or the page
     * type is unrecognized.
     */
    private var sunriseLabel: UiText = emptyText()
    private var sunriseSuffix: String = ""

    private var dateTitle: String = ""
    private var dateSuffix: String = ""

    private var sunsetLabel: UiText = emptyText()
    private var sunsetSuffix: String = ""

    /**
     * Formats the start, floating, and end dates for page.
     */
    private fun updateDisplayTimes()
    {

        val sunriseDate = dateHelper.parseDateOrNull(
            summary?.productionGraphLeftLabel
        )

        val dateDate = dateHelper.parseDateOrNull(
            summary?.productionGraphMiddleLabel
        )
        val sunsetDate = dateHelper.parseDateOrNull(
            summary?.productionGraphRightLabel
        )

        // Only the shared timeFormat gets this zone; the day-month and month-year formats keep
        // their default zone.
        setTimeZone2(timeZone)

        // Page types: 2 = day, 3 = month, 4 = year
        val format = when (displayModel.pageType)
        {
            // Any page type other than 2, 3 or 4 returns early, so all six label fields keep their
            // previous values.
            2 ->  timeFormat

            3 -> dayMonthFormat

            4 -> monthYearFormat

            else -> return
        }

        if (sunriseDate != null) {
            val startDateStr = format.format(sunriseDate)
            // Each pattern contains one "|", so the split gives two parts. For example, 22:15 on a
            // day page gives "10:15 PM" as both label and suffix, and a month page gives "23" and
            // "Oct".
            val startDateStrings = startDateStr.split("|")

            sunriseLabel = UiText.Text(startDateStrings[0])
            sunriseSuffix = startDateStrings[1]
        }

        if (dateDate != null) {
            val dateStr = format.format(dateDate)
            val dateStrings = dateStr.split("|")

            dateTitle = dateStrings[0]
            dateSuffix = dateStrings[1]
        }

        if (sunsetDate != null) {
            val endDateStr = format.format(sunsetDate)
            val endDateStrings = endDateStr.split("|")

            sunsetLabel = UiText.Text(endDateStrings[0])
            sunsetSuffix = endDateStrings[1]
        }
    }

    /**
     * Set hard-coded labels for daylight times
     */
    private fun applyDaylightTimes()
    {
        // On a dashboard card the formatted times stay as labels and the suffixes are dropped. On
        // the full screen the labels become the sunrise and sunset strings and the formatted times
        // remain as suffixes.
        if (displayModel.isDashboardCard)
        {
            sunriseSuffix = ""
            sunsetSuffix = ""
        }
        else {
            sunriseLabel = UiText.Resource(StringResources.sunrise)
            sunsetLabel = UiText.Resource(StringResources.sunset)
        }

        dateTitle = ""
        dateSuffix = ""
    }

    /**
     * Creates the display model that is used by various compose and view elements
     */
    fun buildDisplayModel(): SolarProductionGraphModel
    {
        // A null summary or a null point list produces no graph points and an empty maximum text.
        val dataPoints = summary?.dataPoints ?: ArrayList()
        var maxValue = 0.0
        val graphPoints = ArrayList<SolarProductionGraphPoint>()

        for (dataPoint in dataPoints) {
            val xValue = dateHelper.parseDateOrNull(
                dataPoint.xValue
            )?.time

            val yValue = dataPoint.yValue?.toDoubleOrNull()

            // A point is skipped when its x date does not parse or its y value is not numeric. x
            // is stored as the epoch milliseconds turned into a string.
            if (xValue != null && yValue != null) {
                maxValue = Math.max(maxValue, yValue)
                graphPoints.add(SolarProductionGraphPoint(xValue.toString(), yValue))
            }
        }

        // Only a positive maximum is shown. For example, values of 3.5 and 1.2 give "3.5", while
        // all-zero or negative values give "".
        val maxValueText = if (maxValue > 0) numberFormatter.formatNumber2OptionalDecimals(maxValue) else ""

        updateDisplayTimes()

        // The daylight override must run after updateDisplayTimes, or the formatted times would
        // overwrite it.
        if (displayModel.pageType == 2)
        {
            applyDaylightTimes()
        }

        return SolarProductionGraphModel(
            maxValueText,
            sunriseLabel,
            sunriseSuffix,
            dateTitle,
            dateSuffix,
            sunsetLabel,
            sunsetSuffix,
            displayModel.xStartGlyph,
            displayModel.xEndGlyph,
            graphPoints
        )
    }

    companion object {
        /**
         * Sets the time zone used by the day time format
         */
        fun setTimeZone2(timeZone: TimeZone) { timeFormat.setTimeZone(timeZone) }

        // Example: 10:15 PM
        private val timeFormat = SimpleDateFormat("h:mm a|h:mm a", Locale.getDefault())
        // Example: 23 Oct
        private val dayMonthFormat = SimpleDateFormat("d|MMM", Locale.getDefault())
        // Example: Oct 2021
        private val monthYearFormat = SimpleDateFormat("MMM|yyyy", Locale.getDefault())
    }
}
