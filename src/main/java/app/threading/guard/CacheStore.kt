/*
 * Marker interface with key and value type parameters and no members.
 */
package app.threading.guard

interface CacheStore<K, V>
