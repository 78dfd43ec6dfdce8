package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * An inter-process and (implicitly) intra-process lock. This is wrapper over a FileLock and requires
 * a filename. This class makes it possible for multiple processes to lock access to a shared resource.
 * Do not use these locks reentrantly, they are synchronous calls to the OS and use a resource in the
 * creation.
 */
internal class FileLockHandle(filename: String) {
    /**
     * The lock lives in a sibling file, for example "data.db" locks "data.db.lck".
     */
    private val path = "$filename.lck"
    private var channel: FileChannel? = null

    fun lock() {
        // A second lock() while held returns at once without counting, so a single unlock()
        // releases it.
        if (channel != null) {
            return
        }

        try {
            File(path).apply {
                parentFile?.mkdirs()
                channel = FileOutputStream(this).channel
                channel?.lock()    // block caller until lock is acquired
            }
        } catch (ex: Throwable) {
            // On any failure the channel is closed and cleared, and the cause is wrapped in
            // IllegalStateException.
            channel?.close()
            channel = null
            throw IllegalStateException("Unable to lock file: '${path}'.", ex)
        }
    }

    /**
     * Release the inter-process lock on the file.
     */
    fun unlock() {
        channel?.apply {
            try {
                // Closing the channel also releases the lock it holds.
                close()
            }
            finally {
                channel = null
            }
        }
    }
}
