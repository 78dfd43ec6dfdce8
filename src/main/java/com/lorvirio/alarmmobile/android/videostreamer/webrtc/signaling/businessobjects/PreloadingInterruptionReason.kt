/*
 * Lists what can interrupt preloading, such as socket or peer loss, lost connectivity,
 * backgrounding and lost audio focus, each with a readable message.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

enum class PreloadingInterruptionReason(val value: String) {
    SOCKET_CONNECTION_CLOSED("Socket closed."),
    PEER_CONNECTION_FAILED("Peer connection failed."),
    MOBILE_DEVICE_INTERNET_CONNECTIVITY_LOST("Mobile device internet connectivity lost."),
    APP_BACKGROUNDED("App backgrounded."),
    AUDIO_FOCUS_LOST("Audio focus lost.")
}
