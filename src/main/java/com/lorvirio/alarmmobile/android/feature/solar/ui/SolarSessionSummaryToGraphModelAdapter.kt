/*
 * Turns a solar session summary into a production graph model. Each data point's x string is
 * parsed as a date by the injected formatter and its y as a double, and only points where both
 * parse are kept, while the largest y is tracked for the axis label. Three label strings from the
 * summary are parsed as dates and formatted into top and bottom halves by a pattern chosen from
 * the page type. These halves are stored in the mutable label fields that adapt() reads when it
 * builds the result. For the yesterday page, some labels are then blanked or replaced.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphModel
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphPoint
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarSessionDisplayModel
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarSessionSummary
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import app.util2.DateFormatter
import com.lorvirio.alarmmobile.android.util.string.NumberFormatter
import com.lorvirio.alarmmobile.android.util.string.NumberFormatterImpl
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

class SolarSessionSummaryToGraphModelAdapter(private val solarSessionSummary: SolarSessionSummary?,
                                             private val solarSessionDisplayModel: SolarSessionDisplayModel,
                                             private val context: Context,
                                             private val dateHelper: DateFormatter,
                                             private val numberFormatter: NumberFormatter = NumberFormatterImpl(),
                                             private val timeZone: TimeZone = AlarmDateUtils.getTimeZone()) {

    /**
     * All six labels start empty and stay empty when their date is null or fails to parse, or when
     * the page type has no format.
     */
    private var xStartTopLabel = ""
    private var xStartBottomLabel = ""
    private var xMidTopLabel = ""
    private var xMidBottomLabel = ""
    private var xEndTopLabel = ""
    private var xEndBottomLabel = ""

    fun adapt(): SolarProductionGraphModel {
        // A null summary gives an empty point list and, because yValueMax stays 0.0, an empty y
        // label.
        val dataPoints = solarSessionSummary?.dataPoints ?: arrayListOf()
        val solarProductionGraphPoints = arrayListOf<SolarProductionGraphPoint>()
        // Starting at 0.0 means negative values never raise the maximum, so if every y is zero or
        // below, the y label is blank.
        var yValueMax = 0.0

        dataPoints.forEach {
            val xValueDate = dateHelper.parseDateOrNull(it.xValue)
            val xValueLong = xValueDate?.time
            val yValueDouble = it.yValue.toDoubleOrNull()

            if (xValueLong != null && yValueDouble != null) {
                yValueMax = max(yValueMax, yValueDouble)
                // The x value is kept as epoch milliseconds in string form, so a date at 1000 ms
                // becomes "1000".
                solarProductionGraphPoints.add(SolarProductionGraphPoint(xValueLong.toString(), yValueDouble))
            }
        }

        val yLabel = if (yValueMax > 0.0) numberFormatter.formatNumber2OptionalDecimals(yValueMax) else ""
        // This must run before the yesterday override, so that the override's blanks and
        // sunrise/sunset text replace the formatted dates rather than being overwritten by them.
        setLabelsAsDates()

        // Page type 2 is the yesterday page
        if (solarSessionDisplayModel.pageType == 2) {
            setLabelsForYesterdayPage()
        }

        return SolarProductionGraphModel(
            yLabel = yLabel,
            xStartTopLabel = xStartTopLabel,
            xStartBottomLabel = xStartBottomLabel,
            xMidTopLabel = xMidTopLabel,
            xMidBottomLabel = xMidBottomLabel,
            xEndTopLabel = xEndTopLabel,
            xEndBottomLabel = xEndBottomLabel,
            xStartGlyph = solarSessionDisplayModel.xStartGlyph,
            xEndGlyph = solarSessionDisplayModel.xEndGlyph,
            graphPoints = solarProductionGraphPoints
        )
    }

    private fun setLabelsAsDates() {
        val xStartDate = dateHelper.parseDateOrNull(solarSessionSummary?.productionGraphLeftLabel)
        val xMidDate = dateHelper.parseDateOrNull(solarSessionSummary?.productionGraphMiddleLabel)
        val xEndDate = dateHelper.parseDateOrNull(solarSessionSummary?.productionGraphRightLabel)

        // All three formats get this zone. The formatters are shared by all instances.
        updateTimeZone(timeZone)

        // Page types: 2 = yesterday, 3 = last month, 4 = twelve months
        val simpleDateFormat = when (solarSessionDisplayModel.pageType) {
            2 -> GMT_YESTERDAY_TIME_FORMAT
            3 -> GMT_LAST_MONTH_TIME_FORMAT
            4 -> GMT_TWELVE_MONTH_TIME_FORMAT
            else -> return
        }

        // Other page types returned above, leaving their labels empty. Each pattern holds one
        // literal '|', so the split gives exactly two parts, index 0 for the top and index 1 for
        // the bottom: "d|MMM" on the fifth of January gives "5" and "Jan".
        if (xStartDate != null) {
            val xStartDateDateFormat = simpleDateFormat.format(xStartDate)
            val xStartDateDateStringSplit = xStartDateDateFormat.split("|")

            xStartTopLabel = xStartDateDateStringSplit[0]
            xStartBottomLabel = xStartDateDateStringSplit[1]
        }
        if (xMidDate != null) {
            val xMidDateDateFormat = simpleDateFormat.format(xMidDate)
            val xMidDateDateStringSplit = xMidDateDateFormat.split("|")

            xMidTopLabel = xMidDateDateStringSplit[0]
            xMidBottomLabel = xMidDateDateStringSplit[1]
        }
        if (xEndDate != null) {
            val xEndDateDateFormat = simpleDateFormat.format(xEndDate)
            val xEndDateDateStringSplit = xEndDateDateFormat.split("|")

            xEndTopLabel = xEndDateDateStringSplit[0]
            xEndBottomLabel = xEndDateDateStringSplit[1]
        }
    }

    private fun setLabelsForYesterdayPage() {
        // The yesterday pattern repeats "h:mm a", so top and bottom start as the same time. A
        // dashboard card keeps the time only on top, and the full page keeps it below under
        // sunrise and sunset text.
        if (solarSessionDisplayModel.isDashboardCard) {
            xStartBottomLabel = ""

            xEndBottomLabel = ""
        } else {
            xStartTopLabel = context.getString(R.string.sunrise)
            xEndTopLabel = context.getString(R.string.sunset)
        }

        // The middle label is cleared on the yesterday page in both cases.
        xMidTopLabel = ""
        xMidBottomLabel = ""
    }

    companion object {
        /**
         * Each pattern captures the default locale once, when the class is loaded.
         */
        private val GMT_YESTERDAY_TIME_FORMAT = SimpleDateFormat("h:mm a|h:mm a", Locale.getDefault())
        private val GMT_LAST_MONTH_TIME_FORMAT = SimpleDateFormat("d|MMM", Locale.getDefault())
        private val GMT_TWELVE_MONTH_TIME_FORMAT = SimpleDateFormat("MMM|yyyy", Locale.getDefault())

        /**
         * Setting the zone here changes formatting for every later use of these formats, whatever
         * instance calls them.
         */
        fun updateTimeZone(timeZone: TimeZone) {
            with(GMT_YESTERDAY_TIME_FORMAT) {
                setTimeZone(timeZone)
            }
            GMT_LAST_MONTH_TIME_FORMAT.timeZone = timeZone
            GMT_TWELVE_MONTH_TIME_FORMAT.timeZone = timeZone
        }
    }
}
