/*
 * Exposes the FeatureFlags instance from FeatureFlagsProvider as one object and forwards every
 * interface call to it.
 */
package featureflags

object DelegatingFeatureFlags : FeatureFlags {
    /**
     * Read once, when this object is first initialized. setProvider must have run before then, or
     * reading the lateinit factory throws.
     */
    private val delegate: FeatureFlags = FeatureFlagsProvider.features

    override fun isEnabled(): Boolean = delegate.isEnabled()

    override fun isActive(): Boolean = delegate.isActive()

    override fun isVisible(): Boolean = delegate.isVisible()

    override fun isHidden(): Boolean = delegate.isHidden()

    override fun getStates(): LongArray = delegate.getStates()

    override fun isRequired(): Boolean = delegate.isRequired()

    override fun getCodes(): LongArray = delegate.getCodes()

    override fun isReadOnly(): Boolean = delegate.isReadOnly()

    override fun isPinned(): Boolean = delegate.isPinned()

    /** The round check box drawable, read from the pinned flag. */
    fun isRoundCheckBoxEnabled(): Boolean = delegate.isPinned()
}
