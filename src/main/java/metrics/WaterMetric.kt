package metrics

/**
 * The metric id that the water card reports its loading under.
 */
enum class WaterMetric(val id: String) {
    CARD_WATER_V2("WaterV2")
}
