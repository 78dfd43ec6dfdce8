/*
 * Maps each analytics metric to its info message category: both occupancy metrics share one
 * category and both queue metrics share queue monitoring. The when has no else branch, so a new
 * metric will not compile until it is mapped here.
 */
package app.baa.accessibility

import app.chart.InfoMessageType
import app.overlay2.AnalyticsMetric
import app.util3.Transformer

class ChartTypeCategoryMapper : Transformer<AnalyticsMetric, InfoMessageType> {
    override fun invoke(inputModel: AnalyticsMetric): InfoMessageType = when (inputModel) {
        AnalyticsMetric.OCCUPANCY, AnalyticsMetric.OCCUPANCY_THRESHOLD -> InfoMessageType.OCCUPANCY_AND_PEOPLE_COUNTING
        AnalyticsMetric.PEOPLE_COUNTING -> InfoMessageType.PEOPLE_COUNTING
        AnalyticsMetric.CROWD_GATHERING -> InfoMessageType.CROWD_GATHERING
        AnalyticsMetric.QUEUE_WAIT_TIME -> InfoMessageType.QUEUE_MONITORING
        AnalyticsMetric.QUEUE_LENGTH -> InfoMessageType.QUEUE_MONITORING
    }
}
