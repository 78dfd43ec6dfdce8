package collections.hamt

import app.inject.Preconditions

/**
 * An iterator for all values in the map.
 */
class ValueIterator<K, V> : NodeIterator<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        // Each value sits one slot after its key, so the step of two skips the key.
        Preconditions.check(hasNextKey())
        index += 2
        return array[index - 1] as V
    }
}
