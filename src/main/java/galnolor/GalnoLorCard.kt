package galnolor

import featureflag.FeatureFlag

internal object GalnoLorCard : FeatureFlag() {

    private const val TITLE = "Top Recommendation Dashboard Card"
    private const val FEATURE_KEY = "TOP_RECOMMENDATION_FEATURE"

    /** Whether the top recommendation dashboard card is enabled. */
    private const val IS_TOP_RECOMMENDATION_ENABLED = false

    /** Flag for top recommendation response errors, disabled. */
    internal val Fallback = object : FeatureFlag() {

        private val title = "Top Recommendation Response Error"

        private val featureKey = "TOP_RECOMMENDATION_RESPONSE_ERROR"

        private val enabled = false

        // Always false; nothing at runtime can turn this flag on.
        override fun isEnabled(): Boolean = enabled
    }

    /**
     * Fixed at compile time, so the card stays disabled until this constant changes.
     */
    override fun isEnabled() = IS_TOP_RECOMMENDATION_ENABLED
}
