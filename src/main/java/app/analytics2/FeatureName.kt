package app.analytics2

/**
 * Open so specific features can subclass it with a fixed name.
 */
open class FeatureName(
    val featureName: String,
)
