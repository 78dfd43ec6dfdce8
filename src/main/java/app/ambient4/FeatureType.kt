package app.ambient4

/**
 * The type of a feature, with its integer value.
 */
enum class FeatureType(val featureType: Int) {
    UNKNOWN(-1), LOCATION(0), BATTERY(1), FEELING(2), ACTIVITY(3), LOCATION_HISTORY(4), LAST_LOCATION(5), BATTERY_HISTORY(6), QUERY_CURRENT_LOCATION(7);

    companion object {
        /**
         * Integers with no matching entry map to UNKNOWN instead of throwing.
         */
        fun fromType(type: Int): FeatureType {
            return FeatureType.entries.firstOrNull { it.featureType == type } ?: UNKNOWN
        }
    }
}
