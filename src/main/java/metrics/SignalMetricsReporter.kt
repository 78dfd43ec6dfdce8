package metrics

/**
 * Functional Interface contract for performing an action to send out metrics
 */
fun interface SignalMetricsReporter {
    /**
     * Runs on the looper thread right after the end is recorded.
     */
    fun report(metricsRecorder: MetricsRecorder)
}
