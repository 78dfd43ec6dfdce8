/*
 * Maps a feature name string to its feature type; null or unmatched names give UNKNOWN.
 */
package me

/**
 * Enum to identify different feature types.
 */
enum class FeatureType(val featureName: String) {
    MY_CIRCLE("MyCircle"),
    UNKNOWN("Unknown");

    companion object {
        fun fromName(featureName: String?): FeatureType {
            return entries.find { it.featureName == featureName } ?: UNKNOWN
        }
    }
}
