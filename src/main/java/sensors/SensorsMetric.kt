package sensors

/**
 * The metric id that the sensors card reports its loading under.
 */
object SensorsMetric {
    fun getMetricId(): String = "Sensors"
}
