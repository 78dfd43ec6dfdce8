/*
 * Single-instance feature flag for Activity quick filters. The private constructor limits it to
 * one instance, and defaultValue() returns false.
 */
package app.featureflags

import featureflag.FeatureFlag

class ShowActivityQuickFiltersFlag private constructor() : FeatureFlag() {
    override fun defaultValue(): Boolean {
        return enabled
    }

    companion object {
        private val enabled = false
        val instance = ShowActivityQuickFiltersFlag()
        private val title = "Show Activity Quick Filters"
        private val key = "SHOW_ACTIVITY_QUICK_FILTERS"
    }
}
