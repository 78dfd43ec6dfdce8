package app.analytics2

/**
 * Open so specific features can subclass it with a fixed name.
 */
open class FeatureName(
    val featureName: String,
) {
    /**
     * The id that the feature's dashboard card reports its metrics under: the feature name.
     */
    fun metricId(): String = featureName

    /** Whether the feature is on; like every feature flag of the app, off unless a feature says otherwise. */
    open fun isEnabled(): Boolean = false
}
