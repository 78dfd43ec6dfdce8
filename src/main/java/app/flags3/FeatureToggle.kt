package app.flags3

/**
 * Local toggle that is always enabled.
 */
internal object FeatureToggle {
    private val enabled = true

    /**
     * Always returns true, and nothing can change the value at runtime.
     */
    fun isEnabled() = enabled
}
