/*
 * Supplies the hourly-timeframe settings for the water usage chart: description string resources,
 * DateUtils flags that show the date and time without the year, and x-axis options that show at
 * most twelve bars labelled by hour.
 */
package com.lorvirio.alarmmobile.android.feature.water.businessobject

import android.content.Context
import android.text.format.DateUtils
import com.lorvirio.alarmmobile.android.R
import app.water.MeterUsageDataPointPresentable
import app.baa.chart.HourLabelFormatter
import app.baa.chart.XAxisOptions

class HourlyWaterUsageTimeframeOptions : WaterUsageTimeframeOptions {
    override val recentUsageDescriptionRes: Int
        get() = R.string.water_recent_hourly_usage_description

    override fun getOverallAverageDescriptionRes(): Int = R.string.water_meter_hourly_average_description

    override fun getDataRangeFormattingFlags(): Int =
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME

    override fun getXAxisOptions(context: Context, dataPoints: List<MeterUsageDataPointPresentable>): XAxisOptions {
        val displayCount = minOf(dataPoints.size, getNumberOfVisibleBars())
        // Unlike the daily and monthly variants, the hour formatter is given the context as well
        // as the data points; 5 points give 5 bars, and 20 points give 12.
        return XAxisOptions(displayCount, HourLabelFormatter(context, dataPoints))
    }

    fun getNumberOfVisibleBars(): Int = 12
}
