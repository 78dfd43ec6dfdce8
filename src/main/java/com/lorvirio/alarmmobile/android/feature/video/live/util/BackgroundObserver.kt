/*
 * Passes the ON_STOP lifecycle event to a background listener; added to the process lifecycle, it
 * fires when the whole app leaves the foreground.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.OnAppBackgroundListener

class BackgroundObserver(
    private val listener: OnAppBackgroundListener,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        listener.onAppBackgrounded()
    }
}
