/*
 * Turns one meter usage data item into read-only values for a usage chart and its labels:
 * time-sorted points, the latest past reading, averages, axis options and string resources.
 * Everything is computed once in init from the item and the timeframe's entry in
 * WaterUsageTimeframeCollection.options. When that entry is missing, the flags become 0, both
 * descriptions become R.string.unknown, and the x axis gets blank labels.
 */
package com.lorvirio.alarmmobile.android.feature.water.presentable

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum
import com.lorvirio.alarmmobile.android.feature.water.businessobject.WaterUsageTimeframeCollection
import app.baa.chart.XAxisOptions
import com.github.mikephil.charting.formatter.ValueFormatter
import app.water.chart.YAxisOptions
import app.water.MeterUsageDataPointPresentable
import app.model.MeterUsageDataItem
import app.model.MeterUsageDataPoint

import java.util.Date

class WaterUsageDataPresentable(context: Context, val deviceId: Int, private val currentUsage: Int,
                                val volumeUnit: VolumeUnitsEnum,
                                dataItem: MeterUsageDataItem) {
    private val rawDataPoints: List<MeterUsageDataPoint>
    val timeframe = dataItem.meterUsageTimeframe
    val dataRangeFormattingFlags: Int

    val hasData: Boolean
    val dataPoints: List<MeterUsageDataPointPresentable>
    val recentUsage: Int
    @StringRes val recentUsageDescriptionRes: Int
    val hasAveragePerBar: Boolean
    val overallAverage: Int
    val hasOverallAverage: Boolean
    @StringRes val overallAverageDescriptionRes: Int
    val xAxisOptions: XAxisOptions
    val yAxisOptions: YAxisOptions


    init {

        val options = WaterUsageTimeframeCollection.options[timeframe]
        dataRangeFormattingFlags = options?.getDataRangeFormattingFlags() ?: 0
        // A usage of -1 marks a point with no reading, so hasData is false when every point is -1
        // or the list is empty.
        hasData = dataItem.meterUsageDataPoints.any { it.usage != -1 }
        // Sorting by time keeps dataPoints and the x axis in time order, and lets lastOrNull on
        // the next lines find the latest point before now.
        rawDataPoints = dataItem.meterUsageDataPoints.sortedBy { it.dateTime }
        dataPoints = rawDataPoints.map { MeterUsageDataPointPresentableImpl(it) }
        // Example: with points at 09:00, 10:00 and 11:00 and the time now 10:30, this takes the
        // 10:00 usage; with no past point it is 0.
        recentUsage = dataPoints.lastOrNull { it.dateTime < Date() }?.usage ?: 0
        recentUsageDescriptionRes = options?.recentUsageDescriptionRes ?: R.string.unknown
        // True once any point carries a positive per-timeframe average.
        hasAveragePerBar = rawDataPoints.any { it.averageForTimeframe > 0 }
        overallAverage = dataItem.averageMeterUsage
        // An average of zero or below counts as no average.
        hasOverallAverage = overallAverage > 0
        overallAverageDescriptionRes = options?.getOverallAverageDescriptionRes() ?: R.string.unknown
        // The fallback axis uses 0 and a formatter that returns an empty label for every value.
        xAxisOptions = options?.getXAxisOptions(context, rawDataPoints) ?:
                XAxisOptions(0, object : ValueFormatter() { override fun getFormattedValue(value: Float) = "" })
        yAxisOptions = YAxisOptions(dataItem.maxYAxisValue)
    }

    @ColorRes
    fun getDataPointColor(dataPoint: MeterUsageDataPointPresentable): Int =
            if (dataPoint.issues.orEmpty().any()) R.color.water_issue_detected else R.color.water_usage_data


}
