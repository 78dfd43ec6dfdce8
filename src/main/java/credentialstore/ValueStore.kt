/*
 * Generic write and nullable read contract; clear defaults to doing nothing unless an
 * implementation overrides it.
 */
package credentialstore

interface ValueStore<T> {
    fun write(value: T)
    fun read(): T?
    fun clear() {}
}
