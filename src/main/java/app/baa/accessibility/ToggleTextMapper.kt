/*
 * Maps a pair of optional metrics to a pair of toggle-label string ids, converting each side
 * independently and keeping their order.
 */
package app.baa.accessibility

import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer

class ToggleTextMapper : Transformer<Pair<AnalyticsMetric?, AnalyticsMetric?>, Pair<Int, Int>> {

    /**
     * PEOPLE_COUNTING and OCCUPANCY share the traffic label, and CROWD_GATHERING uses the same
     * StringResources.view id as a null metric. With no else branch, every metric must be listed
     * here.
     */
    private fun AnalyticsMetric?.toggleTextResId(): Int {
        return when (this) {
            AnalyticsMetric.PEOPLE_COUNTING,
            AnalyticsMetric.OCCUPANCY -> StringResources.baa_toggle_text_traffic
            AnalyticsMetric.OCCUPANCY_THRESHOLD -> StringResources.baa_toggle_text_occupancy
            AnalyticsMetric.CROWD_GATHERING -> StringResources.view
            AnalyticsMetric.QUEUE_LENGTH -> StringResources.baa_toggle_text_queue_length
            AnalyticsMetric.QUEUE_WAIT_TIME -> StringResources.baa_toggle_text_wait_time
            null -> StringResources.view
        }
    }

    override fun invoke(inputModel: Pair<AnalyticsMetric?, AnalyticsMetric?>): Pair<Int, Int> {
        return Pair(
            inputModel.first.toggleTextResId(),
            inputModel.second.toggleTextResId()
        )
    }

}
