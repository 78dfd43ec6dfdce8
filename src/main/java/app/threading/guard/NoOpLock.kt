/*
 * Singleton Locker whose lock and unlock return immediately without locking anything.
 */
package app.threading.guard

object NoOpLock : Locker {
    override fun lock() {}
    override fun unlock() {}
}
