/*
 * Single-instance feature flag for the second Activity AI search variant. defaultValue() returns
 * the private enabled constant, which is false.
 */
package app.featureflags

import featureflag.FeatureFlag

class ShowActivityAiSearchV2Flag private constructor() : FeatureFlag() {
    override fun defaultValue(): Boolean {
        return enabled
    }

    companion object {
        private val enabled = false
        val instance = ShowActivityAiSearchV2Flag()
        private val title = "Show Activity AI Search V2"
        private val key = "SHOW_ACTIVITY_AI_SEARCH_V2"
    }
}
