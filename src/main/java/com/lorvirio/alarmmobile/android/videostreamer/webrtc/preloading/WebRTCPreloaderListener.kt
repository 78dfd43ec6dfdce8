package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

/**
 * Callbacks about one preloader, and each passes back the preloader it concerns.
 */
interface WebRTCPreloaderListener {
    /***
     * indicates that the mediastream is available
     */
    fun onMediaStreamAvailable(preloader: ADCWebRTCStreamPreloader)

    fun onPreloadingFailed(preload: ADCWebRTCStreamPreloader)
}
