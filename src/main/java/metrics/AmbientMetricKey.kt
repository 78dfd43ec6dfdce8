package metrics

/**
 * Metric keys of the ambient cards; toMetricId gives the id reported.
 */
enum class AmbientMetricKey(private val key: String) {
    CARE_GIVER_CARD("AmbientCareGiver");

    fun toMetricId(): String = key
}
