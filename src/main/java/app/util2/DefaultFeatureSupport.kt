package app.util2

/**
 * Inherits isFeatureAvailable, which is true only on Android 10 or later.
 */
object DefaultFeatureSupport : FeatureSupport {
    // Use the default implementation from the interface
}
