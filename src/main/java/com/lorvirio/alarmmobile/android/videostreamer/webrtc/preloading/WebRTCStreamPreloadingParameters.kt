/*
 * Bundles the inputs for preloading one stream: device identifier, Android context, shared EGL
 * base, audio re-enable delay, loading time limit and preloading depth, which defaults to none.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.content.Context
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import org.webrtc.EglBase

data class WebRTCStreamPreloadingParameters(
    val context: Context,
    val identifier: Identifier<*>,
    val eglBase: EglBase,
    val halfDuplexReenableAudioDelayMs: Long,
    val maxLoadingTimeSeconds: Int = -1,
    val preloadingStrategy: WebRTCPreloadingSupport = WebRTCPreloadingSupport.NO_PRELOADING
)
