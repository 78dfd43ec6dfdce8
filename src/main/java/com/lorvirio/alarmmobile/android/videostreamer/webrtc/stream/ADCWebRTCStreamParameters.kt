/*
 * Groups resolution settings with the general WebRTC stream parameters.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

data class ADCWebRTCStreamParameters(
    val resolutionParameters: WebRTCResolutionParameters,
    val webRTCStreamParameters: WebRTCStreamParameters
)
