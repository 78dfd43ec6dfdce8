/*
 * Read-only shape of one meter usage point: usage, timeframe average, timestamp and optional
 * issues.
 */
package app.water

import app.model.WaterIssueItem
import java.util.Date

interface MeterUsageDataPointPresentable {
    val usage: Int
    val averageForTimeframe: Int
    val dateTime: Date
    val issues: List<WaterIssueItem>?
}
