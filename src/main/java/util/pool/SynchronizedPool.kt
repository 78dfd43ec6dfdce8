/*
 * Thread-safe pool that serializes every acquire and release on one private lock.
 */
package util.pool

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        // The duplicate scan and the insertion both run under the lock.
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
