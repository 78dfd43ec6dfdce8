package app.camera.presentation

/**
 * Live stream protocol.
 *
 * @property value Backend value.
 */
enum class StreamProtocol(val value: Int) {
    /**
     * No entry uses 2. fromValue maps unmatched values to RTSP, so it never returns UNKNOWN.
     */
    UNKNOWN(-1),
    RTSP(0),
    SRTP(1),
    WEBRTC(3),
    MJPEG(4),
    OESP(5),
    RTSPS(6);

    companion object {
        /**
         * Finds the [StreamProtocol] matching a backend field and returns the entry.
         */
        fun fromValue(value: Int) = entries.find { it.value == value } ?: RTSP
    }
}
