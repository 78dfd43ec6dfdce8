package metrics

/**
 * The metric id that the locks card reports its loading under.
 */
enum class LocksMetricIds(val value: String) {
    CARD("Locks")
}
