package app.cache3

/**
 * Holds a simple cache of a single item
 */
class SingleItemCache<T> : Clearable {

    private var value: T? = null

    fun getOrCreate(itemCreator: () -> T): T {
        // A null value counts as absent, so a creator that returns null runs again on every call.
        return value ?: itemCreator().also { value = it }
    }

    override fun clear() {
        // The next getOrCreate rebuilds the item with its creator.
        value = null
    }
}
