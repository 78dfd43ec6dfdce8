package metrics

/**
 * The metric id that the security card reports its loading under.
 */
enum class SecurityMetric(val id: String) {
    DASHBOARD_CARD("Security")
}
