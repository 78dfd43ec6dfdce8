package security.pake

/**
 * Error codes of the different PAKE failures.
 */
enum class PakeErrorCode(val errorCode: Int) {
    /**
     * Each failure has a distinct numeric code, starting at 0x01.
     */
    GENERIC_ERROR(0x01),
    INVALID_STATE(0x02),
    INVALID_PBKDF_PARAM_RESPONSE(0x03),
    INVALID_PAKE2_PB(0x04),
    INVALID_PAKE2_CB(0x05)
}
