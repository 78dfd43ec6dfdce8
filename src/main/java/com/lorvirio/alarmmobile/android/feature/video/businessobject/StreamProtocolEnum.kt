/*
 * Streaming protocols with integer codes from -1 to 6.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

enum class StreamProtocolEnum(val value: Int) {
    UNKNOWN(-1),
    RTSP(0),
    SRTP(1),
    SIP(2),
    WEBRTC(3),
    MJPEG(4),
    OESP(5),
    RTSPS(6);

    companion object {
        /**
         * An unmatched code falls back to RTSP, not UNKNOWN: fromInt(7) returns RTSP, and only -1
         * yields UNKNOWN.
         */
        fun fromInt(value: Int): StreamProtocolEnum {
            for (ctdt in values()) {
                if (ctdt.value == value) {
                    return ctdt
                }
            }

            return RTSP
        }
    }
}
