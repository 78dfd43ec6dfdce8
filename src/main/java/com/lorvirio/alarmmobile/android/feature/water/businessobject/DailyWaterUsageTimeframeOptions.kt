/*
 * Supplies the daily-timeframe settings for the water usage chart: string resources for the recent
 * and average descriptions, DateUtils flags that show the date with its year, and x-axis options.
 * The axis shows at most seven bars, with day-of-week labels built from the same data points.
 */
package com.lorvirio.alarmmobile.android.feature.water.businessobject

import android.content.Context
import android.text.format.DateUtils
import com.lorvirio.alarmmobile.android.R
import app.water.MeterUsageDataPointPresentable
import app.baa.chart.DayOfWeekLabelFormatter as DayLabelFormatter
import app.baa.chart.XAxisOptions

class DailyWaterUsageTimeframeOptions : WaterUsageTimeframeOptions {
    override val recentUsageDescriptionRes: Int
        get() = R.string.time_frame_today

    override fun getOverallAverageDescriptionRes(): Int = R.string.water_meter_daily_average_description

    override fun getDataRangeFormattingFlags(): Int = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR

    override fun getXAxisOptions(context: Context, dataPoints: List<MeterUsageDataPointPresentable>): XAxisOptions {
        // With 3 points, minOf(3, 7) gives 3 bars, and with 30 points it gives 7; an empty list
        // gives 0.
        val displayCount = minOf(dataPoints.size, getNumberOfVisibleBars())
        return XAxisOptions(displayCount, DayLabelFormatter(dataPoints))
    }

    fun getNumberOfVisibleBars(): Int = 7
}
