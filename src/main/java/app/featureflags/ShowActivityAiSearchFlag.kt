/*
 * Single-instance feature flag for Activity AI search. defaultValue() returns the private enabled
 * constant, which is false.
 */
package app.featureflags

import featureflag.FeatureFlag

class ShowActivityAiSearchFlag private constructor() : FeatureFlag() {
    override fun defaultValue(): Boolean {
        return enabled
    }

    companion object {
        private val enabled = false
        val instance = ShowActivityAiSearchFlag()
        private val title = "Show Activity AI Search"
        private val key = "SHOW_ACTIVITY_AI_SEARCH"
    }
}
