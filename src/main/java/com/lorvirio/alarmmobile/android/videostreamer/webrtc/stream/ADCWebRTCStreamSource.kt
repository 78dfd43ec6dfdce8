package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

/**
 * A WebRTC stream source over the ADC signaling server.
 */
interface ADCWebRTCStreamSource : WebRTCStreamSource {
    /**
     * False once the signaling server warned that two-way audio may not be available.
     */
    val isUpstreamAudioAvailable: Boolean
}
