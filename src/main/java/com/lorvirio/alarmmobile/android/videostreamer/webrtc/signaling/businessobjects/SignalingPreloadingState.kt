/*
 * Maps integer codes to signaling preload stages, and returns UNKNOWN for any code that is not
 * listed.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

enum class SignalingPreloadingState(val code: Int) {
    UNKNOWN(-1),
    HELLO_SENT(0),
    PRELOAD_SDP_SENT(1),
    ICE_CONNECTION_ESTABLISHED(2),
    SOCKET_CONNECTION_CLOSED(3);

    companion object {
        fun fromInt(code: Int): SignalingPreloadingState {
            // Linear scan over the entries: fromInt(2) returns ICE_CONNECTION_ESTABLISHED, while
            // fromInt(9) matches nothing and falls through.
            for (i in entries) {
                if (i.code == code) {
                    return i
                }
            }
            return UNKNOWN
        }
    }
}
