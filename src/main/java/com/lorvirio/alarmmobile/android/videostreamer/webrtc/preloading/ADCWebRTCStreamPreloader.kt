/*
 * Declares what a stream preloader exposes: preload starts loading, an optional listener can be
 * set, and getStream returns an ADCWebRTCStream for given parameters, while read-only properties
 * report state, availability and tuning values.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStream
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamParameters

/**
 * Provides methods for starting video stream preloading in advance.
 */
interface ADCWebRTCStreamPreloader {

    /**
     * Entries are keyed by String and exposed as a read-only Map, so callers cannot change them
     * through this property.
     */
    val timingData: Map<String, StreamTimingEventEntry>

    fun hasPlayedStream(): Boolean

    /**
     * Returns video stream as [ADCWebRTCStream] instance
     */
    fun getStream(webRTCStreamParameters: WebRTCStreamParameters): ADCWebRTCStream

    /**
     * Starts video stream preloading.
     */
    fun preload()

    fun setPreloadListener(listener: WebRTCPreloaderListener?)

    val preloadStatus: PreloadingState

    val isNetworkAvailable: Boolean

    val isMediaStreamAvailable: Boolean

    /**
     * Whole seconds as an Int, while halfDuplexReenableAudioDelayMs is a Long in milliseconds, so
     * comparing the two needs a unit conversion.
     */
    val maxLoadingTimeSeconds: Int

    val resolutionParameters: WebRTCResolutionParameters

    val halfDuplexReenableAudioDelayMs: Long
}
