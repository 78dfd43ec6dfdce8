/*
 * Adapts a meter usage data point for display, clamping negative usage and averages to zero.
 */
package app.water

import app.model.MeterUsageDataPoint
import app.model.WaterIssueItem
import java.util.Date

data class MeterUsageDataPointPresentableImpl(override val dateTime: Date, override var usage: Int, override var averageForTimeframe: Int, override val issues: List<WaterIssueItem>) : MeterUsageDataPointPresentable {

    constructor(dataPoint: MeterUsageDataPoint) : this(dataPoint.dateTime, dataPoint.usage, dataPoint.averageForTimeframe, dataPoint.issues)

    /**
     * Every construction path, including the secondary constructor and data-class copy, runs this
     * block, so stored values are never negative; usage -5 becomes 0. The properties are vars only
     * so this block can reassign them.
     */
    init {
        this.usage = usage.coerceAtLeast(0)
        this.averageForTimeframe = averageForTimeframe.coerceAtLeast(0)
    }
}
