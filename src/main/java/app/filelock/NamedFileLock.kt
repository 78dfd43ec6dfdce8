package app.filelock

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Thread and file lock for synchronizing access to shared resources by filename.
 * This provides a way of locking shared file resources across threads and processes.
 * For different files, different locks are used for reduced contention and multi-file
 * sequential operations do not deadlock. This class uses both thread locks and file locks.
 */
class NamedFileLock(filename: String, useFileLock: Boolean) {
    /**
     * Every instance with the same filename shares this ReentrantLock, so threads in this process
     * wait on each other here.
     */
    private val threadLock = lockFor(filename)
    private val fileLock = if (useFileLock) newFileLock(filename) else null

    /**
     * Perform work inside of the locked region.
     * Locks can not be re-entered and must be used sequentially from a single thread.
     * @param onLocked Locked work to perform
     * @param onLockError Called with the error when the file lock can not be acquired
     */
    fun <T> withLock(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        // The thread lock is taken before the file lock. Two channels in one JVM locking the same
        // file throw OverlappingFileLockException rather than waiting.
        threadLock.withLock {
            var initialized = false

            // initialized separates a failure to get the file lock, which goes to onLockError,
            // from a failure in onLocked or unlock, which is rethrown.
            try {
                fileLock?.lock()
                initialized = true

                try {
                    return onLocked()
                } finally {
                    // Runs even when onLocked throws, so the file lock is released either way.
                    fileLock?.unlock()
                }
            } catch (ex: Throwable) {
                if (!initialized) {
                    return onLockError(ex)
                }

                throw ex
            }
        }
    }

    companion object {
        /**
         * Cross thread lock used to prevent multiple in process threads from accessing the same resource.
         */
        private val locks = mutableMapOf<String, ReentrantLock>()

        private fun newFileLock(filename: String): FileLockHandle {
            return FileLockHandle(filename)
        }

        /**
         * Lookup the lock for the given filename.  Locks are mechanisms that create locked regions.
         * The NamedFileLock class allows multi-threaded / multi-process access.
         */
        private fun lockFor(filename: String): ReentrantLock {
            synchronized(this) {
                return locks.getOrPut(filename) {
                    ReentrantLock()
                }
            }
        }
    }
}
