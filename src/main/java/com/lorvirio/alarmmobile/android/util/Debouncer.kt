package com.lorvirio.alarmmobile.android.util

import android.os.Handler
import android.os.Looper

/**
 * Holds back a value until [delay] ms pass without a newer one, then hands the last value to the
 * listener through the UI handler. Each new value restarts the wait; [cancel] drops a pending one.
 */
open class Debouncer<T>(
    private val handler: MVPHandler,
    private val listener: DebouncerListener<T>,
    private val delay: Long
) {
    interface DebouncerListener<T> {
        fun onDebounceValueScheduled(value: T)

        fun onDebounced(value: T)
    }

    private val timer = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    @Suppress("UNCHECKED_CAST")
    open fun debounce(value: T?) {
        cancel()
        listener.onDebounceValueScheduled(value as T)
        val task = Runnable {
            pending = null
            handler.post { listener.onDebounced(value) }
        }
        pending = task
        timer.postDelayed(task, delay)
    }

    open fun cancel() {
        pending?.let { timer.removeCallbacks(it) }
        pending = null
    }
}
