/*
 * Maps a card's chartType to the accessibility rule name string, grouping metrics into families.
 * The two occupancy metrics share one name, and the two queue metrics share another.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.overlay2.AnalyticsMetric
import app.res.StringRes
import app.resources2.StringResources
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Maps metric type to a human-readable rule name. */
class RuleNameMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    override fun invoke(inputModel: BaaRuleCard): String {
        val metric = AnalyticsMetric.fromValue(inputModel.chartType)
        val ctx = injector.contextProvider
        // The when has no else branch, so it covers every AnalyticsMetric case plus null. A new
        // metric will not compile until it is given a name here.
        val stringResId = when (metric) {
            AnalyticsMetric.OCCUPANCY_THRESHOLD, AnalyticsMetric.OCCUPANCY ->
                StringResources.baa_accessibility_rule_name_occupancy
            AnalyticsMetric.PEOPLE_COUNTING ->
                StringResources.baa_accessibility_rule_name_people_counting
            AnalyticsMetric.CROWD_GATHERING ->
                StringResources.baa_accessibility_rule_name_crowd_gathering
            AnalyticsMetric.QUEUE_WAIT_TIME, AnalyticsMetric.QUEUE_LENGTH ->
                StringResources.baa_accessibility_rule_name_queue_monitoring
            // A chartType that maps to no metric still goes through getString, with the empty
            // string resource.
            null -> StringRes.empty_string
        }
        return ctx.getString(stringResId)
    }
}
