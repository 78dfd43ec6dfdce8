package app.baa.accessibility

import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer

/** Maps 2 chart types to the view names for those chart types.
 *
 * The returned pair holds the view name of the second chart type first and the view name of the
 * first chart type second.
 * */
class ChartTypeViewNameMapper : Transformer<Pair<AnalyticsMetric?, AnalyticsMetric?>, Pair<Int, Int>> {

    override fun invoke(inputModel: Pair<AnalyticsMetric?, AnalyticsMetric?>): Pair<Int, Int> {
        // Callers reading the result by position get the second chart's name first; swapping these
        // calls swaps which card each label lands on.
        return viewNameResource(inputModel.second) to viewNameResource(inputModel.first)
    }

    private fun viewNameResource(chartType: AnalyticsMetric?): Int {
        return when (chartType) {
            AnalyticsMetric.OCCUPANCY -> StringResources.baa_view_traffic
            AnalyticsMetric.OCCUPANCY_THRESHOLD -> StringResources.baa_view_occupancy
            AnalyticsMetric.PEOPLE_COUNTING -> StringResources.baa_view_traffic
            // Crowd gathering and unknown types share the generic view label.
            AnalyticsMetric.CROWD_GATHERING -> StringResources.view
            AnalyticsMetric.QUEUE_WAIT_TIME -> StringResources.baa_view_wait_time
            AnalyticsMetric.QUEUE_LENGTH -> StringResources.baa_view_queue_size
            null -> StringResources.view
        }
    }
}
