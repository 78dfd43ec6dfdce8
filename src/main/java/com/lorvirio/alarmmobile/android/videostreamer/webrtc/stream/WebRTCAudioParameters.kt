package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

/**
 * The audio side of a WebRTC stream: which directions carry audio, whether the speaker starts
 * muted, and how long a half-duplex stream waits after talking before it turns the speaker back
 * on (no wait unless given).
 */
data class WebRTCAudioParameters @JvmOverloads constructor(
    val supportsDownstreamAudio: Boolean,
    val supportsUpstreamAudio: Boolean,
    val supportsFullDuplex: Boolean,
    val isDownstreamAudioMutedOnStart: Boolean,
    val halfDuplexReenableAudioDelayMs: Long = 0L
)
