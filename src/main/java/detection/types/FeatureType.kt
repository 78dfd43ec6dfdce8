package detection.types

/**
 * The type of an activity filter catalog, as the server's CatalogType code.
 */
enum class FeatureType(val value: Int) {
    FEATURES(0),
    VIDEO(1);

    companion object {
        fun fromValue(value: Int): FeatureType = entries.firstOrNull { it.value == value } ?: FEATURES
    }
}
