/*
 * Mutable presentable data point. dateTime defaults to the moment of construction, counts to -1,
 * and issues to empty.
 */
package app.model

import java.util.Date

import app.water.MeterUsageDataPointPresentable

data class MeterUsageDataPoint(
    override var dateTime: Date = Date(),
    override var usage: Int = -1,
    override var averageForTimeframe: Int = -1,
    override var issues: List<WaterIssueItem> = emptyList(),
) : MeterUsageDataPointPresentable
