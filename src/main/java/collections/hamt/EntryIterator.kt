/*
 * Walks a node array two slots at a time, returning each key and value as a MapEntry.
 */
package collections.hamt

import app.inject.Preconditions

/**
 * An iterator for all key+value pairs in the map.
 */
class EntryIterator<K, V>(
    private val parentIterator: HamtIterator<K, V>
) : NodeIterator<K, V, Map.Entry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        Preconditions.check(hasNextKey())
        // Advancing first means index-2 is the key, index-1 its value.
        index += 2
        return MapEntry(
            parentIterator,
            array[index - 2] as K,
            array[index - 1] as V
        )
    }
}
