/*
 * Contract for reusing instances instead of allocating new ones.
 */
package util.pool

interface ObjectPool<T : Any> {
    fun acquire(): T?
    fun release(instance: T): Boolean
}
