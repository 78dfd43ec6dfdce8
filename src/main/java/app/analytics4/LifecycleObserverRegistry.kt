/*
 * Adds or removes background observers on the process-wide lifecycle, fetched from
 * ProcessLifecycleOwner on each call; androidx Lifecycle requires these calls on the main thread.
 */
package app.analytics4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

fun addObserver(observer: LifecycleBackgroundObserver) {
    lifecycle.addObserver(observer)
}

fun removeObserver(observer: LifecycleBackgroundObserver) {
    lifecycle.removeObserver(observer)
}

private val lifecycle: Lifecycle
    get() = ProcessLifecycleOwner.get().lifecycle
