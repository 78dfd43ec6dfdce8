package metrics

/**
 * Metric keys of cards that report their loading; metricId gives the id reported.
 */
enum class MetricKeys(private val key: String) {
    SBTM_CARD("SBTemperatureMonitors");

    fun metricId(): String = key
}
