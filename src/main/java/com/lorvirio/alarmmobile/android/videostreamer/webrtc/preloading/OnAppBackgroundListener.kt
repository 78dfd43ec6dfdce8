/*
 * Callback that BackgroundObserver invokes when the process lifecycle reaches its stop event.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

interface OnAppBackgroundListener {
    fun onAppBackgrounded()
}
