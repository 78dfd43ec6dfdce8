/*
 * Picks the label shown beside a rule card's value from its metric. It returns an empty string
 * when chartType matches no metric. Queue wait time is the only case that also reads the current
 * value. It chooses seconds or minutes to match how TimeDurationMapper formats that value.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Maps metric type to a localized display label. */
class MetricLabelMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    override fun invoke(inputModel: BaaRuleCard): String {
        val ctx = injector.contextProvider
        val metric = AnalyticsMetric.fromValue(inputModel.chartType)
        return when (metric) {
            AnalyticsMetric.PEOPLE_COUNTING,
            AnalyticsMetric.OCCUPANCY -> ctx.getString(StringResources.baa_metric_total)
            AnalyticsMetric.OCCUPANCY_THRESHOLD -> ctx.getString(StringResources.baa_metric_occupancy)
            AnalyticsMetric.CROWD_GATHERING -> ctx.getString(StringResources.baa_metric_crowd_size)
            AnalyticsMetric.QUEUE_WAIT_TIME -> {
                val currentValue = inputModel.currentValue
                // The 60 cut-off mirrors TimeDurationMapper. A value of 45 gives the seconds
                // label, while 60, 125 or a null value give the minutes label.
                if (currentValue != null && currentValue < 60) {
                    ctx.getString(StringResources.baa_metric_wait_seconds)
                } else {
                    ctx.getString(StringResources.baa_metric_wait_minutes)
                }
            }
            AnalyticsMetric.QUEUE_LENGTH -> ctx.getString(StringResources.baa_metric_length)
            // An unknown chart type returns a literal empty string without a resource lookup.
            null -> ""
        }
    }
}
