/*
 * Declares a single getOrPut lookup taking a key and a default-value supplier.
 */
package app.threading.guard

interface MemoizedCache<K, V> {
    fun getOrPut(key: K, defaultValue: () -> V): V
}
