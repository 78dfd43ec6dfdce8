package com.lorvirio.alarmmobile.android.feature.water.businessobject

import android.content.Context
import app.baa.chart.XAxisOptions
import app.water.MeterUsageDataPointPresentable

/**
 * How a water meter's usage chart shows one timeframe (hours, days or months): its description
 * strings, how its date range is formatted and its x axis.
 */
interface WaterUsageTimeframeOptions {
    val recentUsageDescriptionRes: Int

    fun getOverallAverageDescriptionRes(): Int

    /**
     * The DateUtils formatting flags of the chart's date range.
     */
    fun getDataRangeFormattingFlags(): Int

    fun getXAxisOptions(context: Context, dataPoints: List<MeterUsageDataPointPresentable>): XAxisOptions
}
