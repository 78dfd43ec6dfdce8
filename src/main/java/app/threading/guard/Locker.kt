/*
 * Declares the lock and unlock pair shared by the lock types. LockFactory.create returns a
 * CancellableLock only when both the cancellation check and the interrupt handler are given;
 * otherwise it returns a DelegatingLock backed by a ReentrantLock.
 */
package app.threading.guard

interface Locker {
    fun lock()
    
    fun unlock()
    
    companion object LockFactory {
        fun create(
            checkCancelled: Runnable?,
            interruptedExceptionHandler: ((InterruptedException) -> Unit)?
        ) : DelegatingLock {
            return if (checkCancelled == null || interruptedExceptionHandler == null) {
                DelegatingLock()
            } else {
                CancellableLock(checkCancelled = checkCancelled, interruptedExceptionHandler = interruptedExceptionHandler)   
            }
        }
    }
}
