/*
 * Builds FeatureFlags once, on the first read of features, from the factory given to setProvider.
 * Calls to setProvider made after that first read do not change the instance.
 */
package featureflags

object FeatureFlagsProvider {
    private lateinit var provider: () -> FeatureFlags

    val features: FeatureFlags by lazy { createProvider() }

    private fun createProvider(): FeatureFlags {
        return provider.invoke()
    }

    fun setProvider(provider: () -> FeatureFlags) {
        this.provider = provider
    }
}
