package metrics

/**
 * The metric id that the weather card reports its loading under.
 */
enum class DashboardMetric(val id: String) {
    WEATHER("Weather")
}
