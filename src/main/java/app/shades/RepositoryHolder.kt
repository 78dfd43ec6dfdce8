package app.shades

object RepositoryHolder {
    private lateinit var provider: () -> ShadeRepository

    // Created from the provider on first access; the provider must be set before that.
    private val lazyRepository = lazy { provider() }

    /**
     * This has no effect on getRepository once the repository has been created.
     */
    fun setProvider(provider: () -> ShadeRepository) {
        this.provider = provider
    }

    fun getRepository(): ShadeRepository {
        return lazyRepository.value
    }
}
