package app.cache3

/**
 * A lazily created cached item that registers its cache with [cacheClearer]
 * so it can be reset together with other caches.
 */
open class LazyCache<T>(
    cacheClearer: CacheClearer,
    private val cache: SingleItemCache<T> = SingleItemCache()
) {

    /**
     * Registration happens at construction, so clearAll on cacheClearer resets this item from then
     * on.
     */
    init {
        cacheClearer.register(cache)
    }

    /**
     * Returns the cached item, creating it with [itemCreator] if absent.
     * Not synchronized: under concurrent calls [itemCreator] may run more than once.
     */
    fun getOrCreate(itemCreator: () -> T) = cache.getOrCreate(itemCreator)
}
