package branding

/**
 * Provides access to the singleton instance of the Branding class.
 * 
 * The instance is created once by the provider set through setProvider.
 */
object BrandingProvider {
    
    /**
     * Reading this before setProvider throws UninitializedPropertyAccessException, and lazy does
     * not cache that failure.
     */
    private lateinit var provider: () -> Branding
    
    /**
     * Built on the first getInstance call and kept; a setProvider call made after that does not
     * change the returned instance.
     */
    private val lazyInstance: Lazy<Branding> = lazy {
        resolveProvider()
    }
    
    private fun resolveProvider(): Branding {
        return provider.invoke()
    }
    
    /**
     * Gets the branding instance.
     */
    fun getInstance(): Branding {
        return lazyInstance.value
    }
    
    /**
     * Sets the branding provider. Must be called before any getInstance() calls.
     * 
     * @param provider Function that creates the branding instance
     */
    fun setProvider(provider: () -> Branding) {
        this.provider = provider
    }
}
