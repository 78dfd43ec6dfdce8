package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Block the execution of close actions while in progress
 * blocks can not be made while close is pending.
 */
internal class CloseBlocker(private val closeAction: () -> Unit) {
    private val blockCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    private val isClosed: Boolean
        get() = closed.get()

    /**
     * Block the execution of the close action while running critical code
     * @return true if the block was successfully obtained
     */
    fun block(): Boolean {
        // The closed check and the increment run under one monitor, so no other synchronized call
        // on this blocker can run between them.
        synchronized(this) {
            if (!isClosed) {
                blockCount.incrementAndGet()
                return true
            }

            return false
        }
    }

    /**
     * Unblock closing action.
     * Must be called in pairs with [block].
     */
    fun unblock() {
        synchronized(this) {
            val count = blockCount.decrementAndGet()
            // A negative count means unblock ran more often than block; check throws
            // IllegalStateException and leaves the count decremented.
            check(count >= 0) { "Unbalanced call to unblock() detected." }
        }
    }
}
