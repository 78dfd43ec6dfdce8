package app.network.status

/**
 * Result codes of a request, each identified by its byte value.
 */

enum class ResponseCode(val byte: Byte) {
    UNKNOWN_ERROR(-1),
    REQUEST_ACCEPTED(0),
    GENERIC_ERROR(1),
    UNAUTHORIZED(2),
    VALIDATION_ERROR(3),
    PAYLOAD_PARSING_ERROR(4),
    FAILED_CONNECTION(5),
    WIFI_CONNECTED(6),
    VPN_CONNECTED(7),
    CONNECTION_TIMED_OUT(8),
    CONNECTION_ATTEMPTED(9),
    ;

    companion object {
        /**
         * Returns null for an unlisted byte. Byte values must stay unique because the first match
         * wins.
         */
        fun fromCode(code: Byte): ResponseCode? {
            return entries.firstOrNull { it.byte == code }
        }
    }
}
