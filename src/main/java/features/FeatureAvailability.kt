package features

import featureflag.FeatureFlag

/**
 * Whether a feature of the given id (4: remote temperature sensors on the thermostats card) is
 * available; off by default, as the other feature flags, for every id.
 */
object FeatureAvailability : FeatureFlag() {
    fun isAvailable(featureId: Int): Boolean = isEnabled()
}
