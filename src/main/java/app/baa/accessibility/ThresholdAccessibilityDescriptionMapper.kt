/*
 * Builds the spoken description for a rule card that carries thresholds, the counterpart to the
 * average mapper, which handles cards without them. invoke screens the card first: a card without
 * thresholds gets an empty string, and one whose isDataReportingNone is false gets the warning
 * text. The thresholds string goes through injector.cardCache, and only the first value is
 * compared with the current value. That comparison selects an at, below or above gauge string for
 * the card's metric. Wait times are spoken as formatted seconds, and the accessibility notes are
 * appended.
 */
package app.baa.accessibility

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import app.dashboard3.DashboardModule
import app.util4.Logger2
import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer

class ThresholdAccessibilityDescriptionMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    /**
     * Gauge strings per metric. Metrics not listed here, and an unresolved null metric, produce no
     * description.
     */
    private val thresholdResources = mapOf(
        AnalyticsMetric.OCCUPANCY_THRESHOLD to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_gauge_graph_occupancy_at,
            below = StringResources.baa_accessibility_gauge_graph_occupancy_below,
            above = StringResources.baa_accessibility_gauge_graph_occupancy_above,
        ),
        AnalyticsMetric.CROWD_GATHERING to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_gauge_graph_crowd_gathering_at,
            below = StringResources.baa_accessibility_gauge_graph_crowd_gathering_below,
            above = StringResources.baa_accessibility_gauge_graph_crowd_gathering_above,
        ),
        AnalyticsMetric.QUEUE_LENGTH to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_gauge_graph_queue_length_at,
            below = StringResources.baa_accessibility_gauge_graph_queue_length_below,
            above = StringResources.baa_accessibility_gauge_graph_queue_length_above,
        ),
        AnalyticsMetric.QUEUE_WAIT_TIME to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_wait_time_threshold_at,
            below = StringResources.baa_accessibility_wait_time_threshold_below,
            above = StringResources.baa_accessibility_wait_time_threshold_above,
        ),
    )

    /**
     * The receiver is nullable, and looking up a null metric in the map simply returns null.
     * Example: a current value of 12 against a threshold of 10 selects the "above" id.
     */
    private fun AnalyticsMetric?.thresholdResId(comparedTo: Int, thresholdDataPoint: Int): Int? {
        val chartType = this
        return if (comparedTo == thresholdDataPoint) {
            thresholdResources[chartType]?.at
        } else if (comparedTo < thresholdDataPoint) {
            thresholdResources[chartType]?.below
        } else {
            thresholdResources[chartType]?.above
        }
    }

    override fun invoke(inputModel: BaaRuleCard): String {
        // The check for a missing thresholds value comes before the warning check, so a
        // non-threshold card returns empty even when it would otherwise get the warning.
        if (inputModel.thresholds == null) {
            Logger2.logDebug("ThresholdAccessibilityDescriptionMapper called with comparison rule")
            return ""
        } else if (!inputModel.isDataReportingNone) {
            return injector.contextProvider.getString(StringResources.warning)
        }

        // Unlike the average mapper, which speaks 0 for a missing value, a missing current value
        // here gives an empty description.
        val currentDataPoint: Int = inputModel.currentValue ?: return ""
        // If the thresholds string cannot be turned into a list, the description is empty.
        val thresholds = injector.cardCache.invoke(inputModel.thresholds)
        return if (thresholds == null) {
            ""
        } else {
            // Only the first threshold is compared; any further thresholds in the list are not
            // spoken.
            val thresholdDataPoint = thresholds.first()
            val accessibilityNotes = injector.cardOverlayProvider.invoke(inputModel) ?: ""
            val chartType = AnalyticsMetric.fromValue(inputModel.chartType)
            return chartType.thresholdResId(currentDataPoint, thresholdDataPoint)?.let { thresholdResId ->
                val thresholdDescription = when (chartType) {
                    null -> ""

                    // Wait-time values, both current and threshold, go through
                    // cardUpdater.formatSeconds. Every other metric passes the two raw integers to
                    // the string.
                    AnalyticsMetric.QUEUE_WAIT_TIME -> {
                        injector.contextProvider.getFormattedString(
                            thresholdResId,
                            injector.cardUpdater.formatSeconds(currentDataPoint),
                            injector.cardUpdater.formatSeconds(thresholdDataPoint)
                        )
                    }

                    else -> {
                        injector.contextProvider.getFormattedString(
                            thresholdResId,
                            currentDataPoint,
                            thresholdDataPoint
                        )
                    }
                }
                // The notes are appended only when a resource id was found; otherwise the whole
                // result is an empty string and the notes are dropped.
                thresholdDescription + accessibilityNotes
            } ?: ""

        }
    }
}
