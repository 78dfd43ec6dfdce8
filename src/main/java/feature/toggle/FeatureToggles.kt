/*
 * Supplies a process-wide FeatureToggle, created once from a provider that must be registered
 * first.
 */
package feature.toggle

object FeatureToggles {

    private lateinit var provider: () -> FeatureToggle

    /**
     * Later setProvider calls do not replace a toggle that is already created.
     */
    private val lazyToggle: Lazy<FeatureToggle> = lazy { provider() }

    fun getToggle(): FeatureToggle = lazyToggle.value

    fun setProvider(provider: () -> FeatureToggle) {
        this.provider = provider
    }

}
