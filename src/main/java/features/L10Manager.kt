package features

import featureflag.FeatureFlag

/**
 * The flag for the places screen's fence tools (mock location runs against the fences); off by
 * default, as the other feature flags.
 */
object L10Manager : FeatureFlag() {
    fun isL10Enabled(): Boolean = isEnabled()
}
