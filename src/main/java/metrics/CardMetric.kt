package metrics

/**
 * The metric ids that dashboard cards report their loading under, one per card.
 */
enum class CardMetric(val metricId: String) {
    DEVICES("Devices"),
    TEMPERATURE_SENSORS("TemperatureSensors"),
    BUSINESS_ACTIVITY_ANALYTICS("BusinessActivityAnalytics");

    fun id(): String = metricId
}
