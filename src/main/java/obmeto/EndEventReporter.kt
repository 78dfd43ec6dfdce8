/*
 * Records the end of playback under a fixed stat name and ignores start.
 */
package obmeto

import metrics.Metrics

class EndEventReporter(
    private val endEventStatName: String,
    private val dashboardMetricsReporter: Metrics
) : PlaybackEndListener {
    override fun onStart() {
        // No op
    }

    override fun onEnd() {
        dashboardMetricsReporter.recordEndAt(endEventStatName)
    }
}
