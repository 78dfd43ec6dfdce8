package app.discover

import featureflag.FeatureFlag

// Discover feature flag, off by default.
object DiscoverFeature : FeatureFlag() {
    /**
     * Renaming this key changes which flag entry this object reads.
     */
    val key = "DISCOVER_FEATURE"
    val description = "Enable Discover Feature"

    /**
     * Discover stays off unless the flag is turned on.
     */
    override fun defaultValue() = false
}
