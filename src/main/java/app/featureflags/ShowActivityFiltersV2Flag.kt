/*
 * Single-instance feature flag for the second Activity filters variant. Unlike the other flags
 * here, its private enabled constant is true.
 */
package app.featureflags

import featureflag.FeatureFlag

class ShowActivityFiltersV2Flag private constructor() : FeatureFlag() {
    override fun defaultValue(): Boolean {
        return enabled
    }

    companion object {
        val instance = ShowActivityFiltersV2Flag()
        private val title = "Show Activity Filter V2"
        private val enabled = true
        private val key = "SHOW_ACTIVITY_FILTERS_V2"
    }
}
