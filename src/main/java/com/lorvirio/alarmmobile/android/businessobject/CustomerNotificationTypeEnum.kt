package com.lorvirio.alarmmobile.android.businessobject

/**
 * An enum of all known values of CustomerNotificationType.
 *
 * @property value The raw value.
 */
enum class CustomerNotificationTypeEnum(val value: Int) {
    UNKNOWN(0),
    DOORBELL_CALL(43),
    CALL_OUT(63),
    INTERCOM_CALL(82),
    VIDEO_DEVICE_LOW_BATTERY(74),
    VIDEO_DEVICE_LOW_VOLTAGE_SHUTDOWN(113);

    /**
     * Raw values are sparse and unordered, so only UNKNOWN has an ordinal equal to its value.
     */
    fun toInt(): Int {
        return value
    }
}
