package app.doorbell2

/**
 * Differentiates sections for grouping AI search results
 */
internal enum class AiSearchSection {
    /**
     * Declaration order sets the ordinal, so TOP_RESULTS compares before EXPLORE_MORE.
     */
    TOP_RESULTS,
    EXPLORE_MORE,
}
