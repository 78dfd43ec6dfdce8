/*
 * Turns one meter usage data item into chart-ready state. Points are sorted by time and wrapped as
 * presentables. The timeframe's entry in WaterUsageTimeframeCollection.options supplies the title,
 * unit text, description and x-axis, with fallbacks when no entry exists.
 */
package app.water

import android.content.Context
import androidx.annotation.StringRes
import app.water.chart.YAxisOptions as ChartSummary
import app.baa.chart.XAxisOptions
import com.github.mikephil.charting.formatter.ValueFormatter as ChartFormatter
import app.model.MeterUsageDataItem
import app.resources2.ColorResources
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum as VolumeUnit
import com.lorvirio.alarmmobile.android.feature.water.businessobject.WaterUsageTimeframeCollection
import java.util.Date

class WaterUsageModel(context: Context,
                      val deviceId: Int,
                      private val currentUsage: Int,
                      val volumeUnit: VolumeUnit,
                      dataItem: MeterUsageDataItem) {
    val type = dataItem.meterUsageTimeframe
    @StringRes val titleRes = WaterUsageTimeframeCollection.options[type]?.getDataRangeFormattingFlags() ?: 0
    /**
     * A point whose average is -1 counts as lacking data, so an empty list or one made only of
     * such points gives false.
     */
    val hasData = dataItem.meterUsageDataPoints.any { it.averageForTimeframe != -1 }
    val dataPoints: List<MeterUsageDataPointPresentable>

    /**
     * Declared before init because initializers run top to bottom; init and latestUsage depend on
     * this ascending order.
     */
    private val sortedItems =
            dataItem.meterUsageDataPoints.sortedBy { it.dateTime }

    init {
        dataPoints = sortedItems.map { MeterUsageDataPointPresentableImpl(it) }
    }

    // Usage of the most recent point that lies in the past
    val latestUsage = dataPoints.lastOrNull { it.dateTime < Date() }?.usage ?: 0
    @StringRes val unitRes = WaterUsageTimeframeCollection.options[type]?.recentUsageDescriptionRes ?: StringResources.unknown
    val hasUsage = sortedItems.any { it.usage > 0}
    val threshold = dataItem.averageMeterUsage
    /**
     * Only a positive average enables the alert; zero or negative leaves it off.
     */
    val hasAlert = threshold > 0
    val descriptionRes = WaterUsageTimeframeCollection.options[type]?.getOverallAverageDescriptionRes() ?: StringResources.unknown

    val chart = WaterUsageTimeframeCollection.options[type]?.getXAxisOptions(context, sortedItems) ?:
    XAxisOptions(0, object : ChartFormatter() {})

    val summary = ChartSummary(dataItem.maxYAxisValue)



    fun getPointLabelRes(dataPoint: MeterUsageDataPointPresentable) =
            if (dataPoint.issues.orEmpty().any()) {
                ColorResources.water_issue_detected
            } else {
                ColorResources.water_usage_data
            }
}
