package app.preferences

import java.util.Collections

/**
 * Returns an unmodifiable view of a copy of [set].
 */
fun <T> toUnmodifiableSet(set: Set<T>): Set<T> =
    Collections.unmodifiableSet(set.toSet())

/**
 * Returns an unmodifiable view of [map].
 */
fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> =
    Collections.unmodifiableMap(map)
