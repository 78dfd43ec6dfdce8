/*
 * A traffic tile whose three traffic styles all use the occupancy metric color from
 * ChartTypeColorMapper.
 */
package app.occupancy

import android.content.Context
import app.baa.accessibility.ChartTypeColorMapper
import app.overlay2.AnalyticsMetric

class OccupancyTile(context: Context) : TrafficTile(context) {

    override fun getMetricColor() = ChartTypeColorMapper().invoke(AnalyticsMetric.OCCUPANCY.value)
}
