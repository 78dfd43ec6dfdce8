package app.discover

import featureflag.AbstractErrorResponse

// Discover feature flag, off by default.
object DiscoverFeature : AbstractErrorResponse<Boolean>() {
    /**
     * Renaming this key changes which flag entry this object reads.
     */
    override val key = "DISCOVER_FEATURE"
    override val description = "Enable Discover Feature"

    /**
     * Discover stays off unless the flag is turned on.
     */
    override val enabledByDefault = false
}
