/*
 * A threshold tile whose below-threshold style uses the occupancy-threshold metric color from
 * ChartTypeColorMapper.
 */
package app.occupancy

import android.content.Context
import app.baa.accessibility.ChartTypeColorMapper
import app.overlay2.AnalyticsMetric

class OccupancyThresholdTile(context: Context) : ThresholdTile(context) {
    override fun getMetricColor() = ChartTypeColorMapper().invoke(AnalyticsMetric.OCCUPANCY_THRESHOLD.value)
}
