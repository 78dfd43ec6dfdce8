/*
 * A threshold tile whose below-threshold style uses the crowd-gathering metric color from
 * ChartTypeColorMapper.
 */
package app.occupancy

import android.content.Context
import app.baa.accessibility.ChartTypeColorMapper
import app.overlay2.AnalyticsMetric

class CrowdGatheringTile(context: Context) : ThresholdTile(context) {

    override fun getMetricColor() = ChartTypeColorMapper().invoke(AnalyticsMetric.CROWD_GATHERING.value)
}
