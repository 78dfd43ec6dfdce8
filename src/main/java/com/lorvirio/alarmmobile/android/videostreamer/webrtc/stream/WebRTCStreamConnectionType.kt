package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

/**
 * WebRTC session connection type
 *
 */
enum class WebRTCStreamConnectionType {
    /**
     * Media is received via TURN relays
     */
    RELAY,

    /**
     * Media is received directly
     */
    DIRECT,

    /**
     * No connection has occurred yet
     */
    NONE
}
