/*
 * Holds one meter usage reading for charting, built either from explicit values or by copying a
 * MeterUsageDataPoint model.
 */
package com.lorvirio.alarmmobile.android.feature.water.presentable

import app.model.MeterUsageDataPoint
import app.model.WaterIssueItem
import app.water.MeterUsageDataPointPresentable
import java.util.Date
import kotlin.ranges.coerceAtLeast

data class MeterUsageDataPointPresentableImpl(override val dateTime: Date = Date(),
                                              override var usage: Int = 0,
                                              override var averageForTimeframe: Int = 0,
                                              override val issues: List<WaterIssueItem> = emptyList())
    : MeterUsageDataPointPresentable {

    /**
     * Negative values are clamped to 0 at construction, so -5 becomes 0. Later assignments through
     * the var properties skip this clamping.
     */
    init {
        usage = usage.coerceAtLeast(0)
        averageForTimeframe = averageForTimeframe.coerceAtLeast(0)
    }

    /**
     * Passes the model's fields through the primary constructor, so the same clamping applies.
     */
    constructor(dataPoint: MeterUsageDataPoint):
        this(dataPoint.dateTime, dataPoint.usage, dataPoint.averageForTimeframe, dataPoint.issues)
}
