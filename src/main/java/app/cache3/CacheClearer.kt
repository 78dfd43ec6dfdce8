package app.cache3

/**
 * Manages and clears a group of Clearables.
 */
class CacheClearer {

    /**
     * A set, so registering the same Clearable twice still clears it once. mutableSetOf keeps
     * insertion order.
     */
    private val registeredCaches = mutableSetOf<Clearable>()

    fun register(cache: Clearable) {
        registeredCaches.add(cache)
    }

    fun clearAll() {
        // Caches are cleared in the order they were registered.
        registeredCaches.forEach(Clearable::clear)
    }
}
