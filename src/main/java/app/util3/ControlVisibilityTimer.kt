package app.util3

import app.threading.MainThreadExecutor

/**
 * Debounces values on the main thread: each new value restarts a [minimumInterval] countdown, and
 * only the last value of a burst reaches [DebounceListener.onDebounce]. Every value is announced
 * at once through [DebounceListener.onScheduled].
 */
open class ControlVisibilityTimer<T>(
    protected val handler: MainThreadExecutor,
    protected val debouncerListener: DebounceListener<T>,
    protected val minimumInterval: Long
) {

    interface DebounceListener<T> {
        fun onScheduled(scheduledValue: T) {}

        fun onDebounce(value: T)
    }

    protected var lastEventTime = 0L
    protected var nextAllowedTime = 0L
    protected var pendingValue: T? = null
    protected val mDebouncingTask = Runnable { emitNow() }

    fun schedule(value: T) = submit(value)

    fun debounce(value: T) = submit(value)

    fun trigger(value: T) = submit(value)

    fun accept(value: T) = submit(value)

    @Suppress("UNCHECKED_CAST")
    open fun submit(value: T?) {
        post(value as T)
    }

    open fun post(value: T) {
        setValue(value)
    }

    open fun setValue(value: T) {
        lastEventTime = System.currentTimeMillis()
        nextAllowedTime = lastEventTime + minimumInterval
        cancelDebounce()
        pendingValue = value
        debouncerListener.onScheduled(value)
        handler.postDelayed2(mDebouncingTask, minimumInterval)
    }

    /** Starts a fresh window: the next value is timed from scratch. */
    fun start() {
        lastEventTime = 0L
        nextAllowedTime = 0L
    }

    fun cancel() = reset()

    open fun reset() {
        cancelDebounce()
        pendingValue = null
    }

    protected fun cancelDebounce() {
        handler.removeCallbacks2(mDebouncingTask)
    }

    protected fun emitNow() {
        cancelDebounce()
        val value = pendingValue ?: return
        pendingValue = null
        debouncerListener.onDebounce(value)
    }
}
