package app.events.model

/**
 * Identifies the type of an event by a numerical code.
 */
enum class CallEventType(
    val value: Int
) {
    UNKNOWN(0),
    DOORBELL_CALL(43),
    CALL_OUT(63),
    INTERCOM_CALL(82),
    VIDEO_DEVICE_LOW_BATTERY(74),
    VIDEO_DEVICE_LOW_VOLTAGE_SHUTDOWN(113),
    VIDEO_INTERCOM_CALL(130),
    ;

    /**
     * callCode is an alias of value and always returns the same number.
     */
    val callCode: Int
        get() = value

    companion object
}
