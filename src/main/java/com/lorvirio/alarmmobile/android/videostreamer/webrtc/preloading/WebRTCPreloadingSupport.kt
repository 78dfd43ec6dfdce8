package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

/**
 * The level of stream preloading a device supports, identified by [code].
 */
enum class WebRTCPreloadingSupport(val code: Int) {
    /**
     * The device does not support preloading streams.
     */
    NO_PRELOADING(0),

    /**
     * Preloading up to the hello step.
     */
    PRELOAD_TO_HELLO(1),

    /**
     * Preloading up to the SDP step.
     */
    PRELOAD_TO_SDP(2),

    /**
     * Preloading up to the ICE step.
     */
    PRELOAD_TO_ICE(3),
    /**
     * The semicolon ends the entries before the companion.
     */
    ;

    companion object {
        fun fromInt(code: Int?): WebRTCPreloadingSupport {
            // A null or unrecognized code falls back to NO_PRELOADING, so unknown devices never
            // preload.
            return entries.firstOrNull { it.code == code } ?: NO_PRELOADING
        }
    }
}
