/*
 * Maps the type string of an ICE candidate onto a fixed set of kinds, with NONE for anything it
 * does not recognise.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

enum class IceCandidateType {
    HOST, SRFLX, PRFLX, RELAY, NONE;

    companion object {
        /**
         * The match is exact and case-sensitive, so "HOST", null or an empty string all give NONE.
         */
        fun fromValue(value: String?): IceCandidateType {
            return when (value) {
                "host" -> HOST
                "srflx" -> SRFLX
                "prflx" -> PRFLX
                "relay" -> RELAY
                else -> NONE
            }
        }
    }
}
