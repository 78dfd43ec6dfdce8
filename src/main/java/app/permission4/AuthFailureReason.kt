package app.permission4

/**
 * Reasons an authentication attempt may fail
 */
enum class AuthFailureReason {
    DEVICE_NOT_COMPATIBLE,
    AUTH_REQUEST_FAILED,
    AUTH_REQUEST_FAILED_BUT_HAS_CREDENTIALS,

    /**
     * Catch-all for failures not covered by the specific reasons above.
     */
    GENERIC
}
