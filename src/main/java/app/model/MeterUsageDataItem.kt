/*
 * Holds one timeframe's axis maximum, average usage and data points in mutable fields.
 */
package app.model

data class MeterUsageDataItem(
    var meterUsageTimeframe: Int = 0,
    var maxYAxisValue: Int = -1,
    var averageMeterUsage: Int = -1,
    var meterUsageDataPoints: List<MeterUsageDataPoint> = emptyList(),
)
