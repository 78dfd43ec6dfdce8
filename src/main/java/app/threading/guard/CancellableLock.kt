/*
 * Lock that waits in 50 ms timed attempts on the wrapped lock and runs checkCancelled after each
 * failed attempt. An InterruptedException raised while waiting goes to the handler instead of
 * being thrown. The secondary constructor wraps a new ReentrantLock.
 */
package app.threading.guard

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {
    
    override fun lock() {
        try {
            // Poll the lock so cancellation is checked while waiting.
            while(!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            interruptedExceptionHandler.invoke(e)
        }
    }

    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)
}
