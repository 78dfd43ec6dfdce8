/*
 * Picks the insight sentence for a rule card by testing, in order, the isDataReportingNone flag, a
 * missing current value, present thresholds and a present average value. Threshold cards get an
 * above or below string per metric from the deviation type parsed as a name. Average cards parse
 * the deviation type as an integer level instead. When isDataReportingNone is false, the text
 * comes from the injector's cardEventTracker.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.overlay2.AnalyticsMetric
import app.overlay2.RuleLevel
import app.res.StringRes
import app.resources2.StringResources
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Returns metric-aware insight text for a BaaRuleCard based on metric type, data state, and deviation level. */
class InsightTextMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    override fun invoke(inputModel: BaaRuleCard): String {
        val metric = AnalyticsMetric.fromValue(inputModel.chartType)
        val currentValue = inputModel.currentValue
        val ctx = injector.contextProvider
        return when {
            // The first matching branch wins, so a card with both thresholds and an average value
            // always gets threshold text.
            !inputModel.isDataReportingNone -> {
                injector.cardEventTracker.invoke(inputModel)
            }
            // A null current value gives the not-enough-data text even when thresholds or an
            // average are present.
            currentValue == null -> ctx.getString(StringResources.baa_insight_not_enough_data)
            !inputModel.thresholds.isNullOrBlank() -> {
                val level = RuleLevel.fromString(inputModel.deviationType)
                // Any level other than BELOW_NORMAL, including a null from an unparsed deviation
                // type, selects the above-threshold string.
                val isBelow = level == RuleLevel.BELOW_NORMAL
                // Metrics with no threshold wording here fall back to the empty string resource.
                val stringResId = when (metric) {
                    AnalyticsMetric.OCCUPANCY_THRESHOLD -> if (isBelow) StringResources.baa_occupancy_below_threshold else StringResources.baa_occupancy_above_threshold
                    AnalyticsMetric.CROWD_GATHERING -> if (isBelow) StringResources.baa_crowd_size_below_threshold else StringResources.baa_crowd_size_above_threshold
                    AnalyticsMetric.QUEUE_WAIT_TIME -> if (isBelow) StringResources.baa_wait_time_below_threshold else StringResources.baa_wait_time_above_threshold
                    AnalyticsMetric.QUEUE_LENGTH -> if (isBelow) StringResources.baa_queue_size_below_threshold else StringResources.baa_queue_size_above_threshold
                    else -> StringRes.empty_string
                }
                ctx.getString(stringResId)
            }
            inputModel.averageValue != null -> {
                // Here the deviation type is read as an integer code. A null or non-numeric value
                // returns the empty string resource straight out of invoke.
                val rawLevel = inputModel.deviationType?.let { it.toIntOrNull() }
                    ?: return ctx.getString(StringRes.empty_string)
                val level = RuleLevel.fromValue(rawLevel)
                val stringResId = when (metric) {
                    // Only occupancy and people counting have average wording, and NORMAL shares
                    // one string with its first-week variant. A null level yields empty text.
                    AnalyticsMetric.OCCUPANCY, AnalyticsMetric.PEOPLE_COUNTING -> when (level) {
                        RuleLevel.NORMAL, RuleLevel.NORMAL_WEEK_ONE -> StringResources.baa_traffic_normal
                        RuleLevel.BELOW_NORMAL -> StringResources.baa_traffic_below
                        RuleLevel.ABOVE_NORMAL -> StringResources.baa_traffic_above
                        RuleLevel.BELOW_NORMAL_WEEK_ONE -> StringResources.baa_traffic_below_first_week
                        RuleLevel.ABOVE_NORMAL_WEEK_ONE -> StringResources.baa_traffic_above_first_week
                        null -> StringRes.empty_string
                    }
                    else -> StringRes.empty_string
                }
                ctx.getString(stringResId)
            }
            else -> ctx.getString(StringResources.baa_insight_not_enough_data)
        }
    }
}
