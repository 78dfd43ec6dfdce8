/*
 * A threshold tile whose below-threshold style uses the queue-wait-time metric color from
 * ChartTypeColorMapper.
 */
package app.occupancy

import android.content.Context
import app.baa.accessibility.ChartTypeColorMapper
import app.overlay2.AnalyticsMetric

class QueueWaitTimeTile(context: Context) : ThresholdTile(context) {

    override fun getMetricColor() = ChartTypeColorMapper().invoke(AnalyticsMetric.QUEUE_WAIT_TIME.value)
}
