package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

/**
 * The stream and resolution that a WebRTC stream asks the signaling server for once it starts
 * streaming. Without arguments: the first stream, at the server's own resolution.
 */
data class WebRTCResolutionParameters @JvmOverloads constructor(
    val streamId: Int = 1,
    val resolution: String = ""
)
