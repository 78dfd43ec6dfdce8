package metrics

/**
 * Implemented to allow for enumerations to provide a unique metric ID to associate
 * it with a specific component
 */
interface MetricIdProvider {
    /**
     * Called upon to retrieve the unique id for the enum implementing a unique [MetricIdProvider]
     */
    val metricId: String

    companion object {
        /**
         * Extension in the companion, so callers must import it. Example: A, b, c give A_b_c.
         */
        fun MetricIdProvider.buildMetricName(
            component: String,
            task: String
        ) = "${metricId}_${component}_${task}"
    }
}
