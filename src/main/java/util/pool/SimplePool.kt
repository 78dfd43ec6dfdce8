/*
 * Fixed-capacity last-in-first-out pool that hands back the most recently released instance first.
 */
package util.pool

open class SimplePool<T : Any>(maxPoolSize: Int) : ObjectPool<T> {

    private val items: Array<Any?>

    /**
     * Number of occupied slots; slots from 0 to size minus 1 hold instances.
     */
    private var size = 0
    /**
     * Identity comparison with a linear scan, so equal but distinct objects count as different.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }
    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance = items[lastPooledIndex]
            // Clearing the slot drops the pool's reference to the handed-out object.
            items[lastPooledIndex] = null
            --size
            return instance as T
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // The duplicate check runs before the capacity check, so re-releasing a pooled instance
        // throws even when the pool is full. With capacity 2, releasing a and b succeeds, c
        // returns false, and acquire yields b.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            ++size
            return true
        }
        return false
    }
}
