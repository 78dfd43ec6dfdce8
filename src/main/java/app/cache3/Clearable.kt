package app.cache3

/**
 * Defines an object which can clear a cache.
 */
interface Clearable {
    /**
     * Called by CacheClearer.clearAll on every registered instance.
     */
    fun clear()
}
