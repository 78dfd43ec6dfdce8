/*
 * Supplies the monthly-timeframe settings for the water usage chart: description string resources,
 * DateUtils flags that show the year but drop the day of month, and x-axis options that show at
 * most twelve bars with date labels.
 */
package com.lorvirio.alarmmobile.android.feature.water.businessobject

import android.content.Context
import android.text.format.DateUtils
import com.lorvirio.alarmmobile.android.R
import app.water.MeterUsageDataPointPresentable
import app.baa.chart.DateLabelFormatter as MonthLabelFormatter
import app.baa.chart.XAxisOptions

class MonthlyWaterUsageTimeframeOptions : WaterUsageTimeframeOptions {
    override val recentUsageDescriptionRes: Int
        get() = R.string.water_recent_monthly_usage_description

    override fun getOverallAverageDescriptionRes(): Int = R.string.water_meter_monthly_average_description

    override fun getDataRangeFormattingFlags(): Int = DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR

    override fun getXAxisOptions(context: Context, dataPoints: List<MeterUsageDataPointPresentable>): XAxisOptions {
        val displayCount = minOf(dataPoints.size, getNumberOfVisibleBars())
        // The date formatter is imported under the alias MonthLabelFormatter, and the context is
        // not used; 24 points give 12 bars.
        return XAxisOptions(displayCount, MonthLabelFormatter(dataPoints))
    }

    fun getNumberOfVisibleBars(): Int = 12
}
