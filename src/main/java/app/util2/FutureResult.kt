/*
 * A one-shot Future that setValue completes, backed by a single-count latch that both setValue and
 * cancel release. get waits on the latch and then records in isValid whether a non-null value
 * arrived. cancel clears validity and marks the future cancelled only if it was not yet done.
 */
package app.util2

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class FutureResult<T> : Future<T> {
    @Volatile private var value : T? = null
    @Volatile private var valid : Boolean = false
    private val latch = CountDownLatch(1)
    @Volatile private var cancelRequested = false

    val isValid: Boolean
        get() = valid

    fun setValue(newValue: T) {
        value = newValue
        latch.countDown()
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        valid = false
        val isNotDone = !isDone
        // Cancelling after completion returns false and leaves isCancelled unchanged.
        if (isNotDone) {
            latch.countDown()
            cancelRequested = true
        }
        return isNotDone
    }

    override fun isCancelled(): Boolean {
        return cancelRequested
    }

    override fun isDone(): Boolean {
        return latch.count == 0L
    }

    override fun get(): T? {
        latch.await()
        valid = value != null
        return value
    }

    override fun get(timeout: Long, unit: TimeUnit): T? {
        // On a timeout valid becomes false, but the current value, possibly null, is still
        // returned.
        valid = latch.await(timeout, unit) && value != null
        return value
    }
}
