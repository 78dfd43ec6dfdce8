package metrics

/**
 * The metric id that the alarms card reports its loading under.
 */
enum class DashboardCardMetric(val id: String) {
    ALARMS("Alarms")
}
