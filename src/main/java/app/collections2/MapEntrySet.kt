package app.collections2

/** Entry set whose entry lookup and removal are left to subclasses. */
internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Final, so every contains check goes through containsEntry, which subclasses supply.
     */
    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract override fun remove(element: E): Boolean
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
