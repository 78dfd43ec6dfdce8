/*
 * Error enum whose codes are copied from the matching ResponseCode entries, so the two stay in
 * step.
 */
package app.network.status

/**
 * The error subset of [ResponseCode]; unmatched codes map to [UNKNOWN_ERROR].
 */

enum class ServiceError(val errorCode: Byte) {
    UNKNOWN_ERROR(ResponseCode.UNKNOWN_ERROR.byte),
    GENERIC_ERROR(ResponseCode.GENERIC_ERROR.byte),
    UNAUTHORIZED(ResponseCode.UNAUTHORIZED.byte),
    VALIDATION_ERROR(ResponseCode.VALIDATION_ERROR.byte),
    PAYLOAD_PARSING_ERROR(ResponseCode.PAYLOAD_PARSING_ERROR.byte),
    FAILED_CONNECTION(ResponseCode.FAILED_CONNECTION.byte),
    CONNECTION_TIMED_OUT(ResponseCode.CONNECTION_TIMED_OUT.byte),
    ;

    companion object {
        /**
         * Matches on the byte value. Null and non-error codes such as REQUEST_ACCEPTED or
         * WIFI_CONNECTED all fall back to UNKNOWN_ERROR.
         */
        fun fromResponseCode(result: ResponseCode?): ServiceError =
            entries.firstOrNull { result != null && it.errorCode == result.byte }
                ?: UNKNOWN_ERROR
    }
}
