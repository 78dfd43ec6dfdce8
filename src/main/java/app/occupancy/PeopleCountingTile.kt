/*
 * A traffic tile whose three traffic styles all use the people-counting metric color from
 * ChartTypeColorMapper.
 */
package app.occupancy

import android.content.Context
import app.baa.accessibility.ChartTypeColorMapper
import app.overlay2.AnalyticsMetric

class PeopleCountingTile(context: Context) : TrafficTile(context) {

    override fun getMetricColor() = ChartTypeColorMapper().invoke(AnalyticsMetric.PEOPLE_COUNTING.value)
}
