@file:JvmName("BackgroundObserverKt")

package com.lorvirio.alarmmobile.android.feature.video.live.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Must be paired with detachBackgroundObserver; the process lifecycle lives as long as the app and
 * otherwise keeps the listener reachable.
 */
internal fun attachBackgroundObserver(observer: BackgroundObserver) {
    processLifecycle().addObserver(observer)
}

internal fun detachBackgroundObserver(observer: BackgroundObserver) {
    processLifecycle().removeObserver(observer)
}

/**
 * Removes the need to do a look up on [ProcessLifecycleOwner] in multiple places.
 */
private fun processLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle
