/*
 * Forwards the process-wide lifecycle stop event to one optional listener, so callers learn when
 * the whole app leaves the foreground.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

open class BackgroundObserver : DefaultLifecycleObserver {

    private fun processLifecycle() = ProcessLifecycleOwner.get().lifecycle

    private var listener: OnAppBackgroundListener? = null

    open fun attachToProcessLifecycle() {
        // Calls made off the main thread are skipped without notice, so the observer then stays
        // unattached or stays attached.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            processLifecycle().addObserver(this)
        }
    }

    open fun detachFromProcessLifecycle() {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            processLifecycle().removeObserver(this)
        }
    }

    /**
     * Nothing is sent when no listener is set.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        listener?.onAppBackgrounded()
    }

    fun setListener(listener: OnAppBackgroundListener?) {
        this.listener = listener
    }
}
