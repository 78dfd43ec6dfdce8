/*
 * Maps an integer chart type to the title text shown for its graph. The value is resolved through
 * AnalyticsMetric.fromValue. PEOPLE_COUNTING and OCCUPANCY share the traffic title, and a value
 * that resolves to no metric gives an empty title.
 */
package app.baa.accessibility

import app.dashboard3.AnalyticsModule
import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer

class GraphTitleMapper(private val injector: AnalyticsModule) : Transformer<Int, String> {

    /**
     * The when has a null branch and no else, so it covers every AnalyticsMetric value; a new
     * metric needs its own title here.
     */
    private fun titleForChartType(chartTypeValue: Int): String {
        return when (AnalyticsMetric.fromValue(chartTypeValue)) {
            AnalyticsMetric.PEOPLE_COUNTING,
            AnalyticsMetric.OCCUPANCY -> injector.contextStore.getString(StringResources.baa_graph_title_traffic)
            AnalyticsMetric.OCCUPANCY_THRESHOLD -> injector.contextStore.getString(StringResources.baa_graph_title_occupancy)
            AnalyticsMetric.CROWD_GATHERING -> injector.contextStore.getString(StringResources.baa_graph_title_crowd_size)
            AnalyticsMetric.QUEUE_LENGTH -> injector.contextStore.getString(StringResources.baa_graph_title_queue_size)
            AnalyticsMetric.QUEUE_WAIT_TIME -> injector.contextStore.getString(StringResources.baa_graph_title_wait_time)
            null -> ""
        }
    }

    override fun invoke(inputModel: Int): String {
        return titleForChartType(inputModel)
    }
}
