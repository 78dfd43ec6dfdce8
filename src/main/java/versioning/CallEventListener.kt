package versioning

/**
 * Tells whether a feature is in the feature set of a version.
 */
object CallEventListener {
    fun isFeatureEnabled(features: Set<String>, feature: String): Boolean = feature in features
}
