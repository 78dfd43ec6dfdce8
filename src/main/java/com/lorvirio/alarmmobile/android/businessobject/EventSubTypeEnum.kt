package com.lorvirio.alarmmobile.android.businessobject

/**
 * An enum of all known values of EventSubType.
 *
 * @property value The raw value.
 * @property subTypeSuffix The raw value modulo the suffix divisor, or -1 if there is none.
 */
enum class EventSubTypeEnum(val value: Int, suffixDivisor: Int = -1) {

    /**
     * EventSubType 0, used for all event types that don't have a subtype.
     */
    NO_SUBTYPE(0),

    /**
     * These subtypes represent the current "occupancy" of a property.
     */
    PROPERTY_STATUS_UNKNOWN(39000),
    PROPERTY_STATUS_AWAY(39001),
    PROPERTY_STATUS_HOME(39002),
    PROPERTY_STATUS_SLEEP(39003),

    APK_UPDATE_COMPLETE(44102, 441),
    APK_UPDATE_ERROR(44199, 441);

    /**
     * Only entries given a divisor get a suffix, e.g. 44102 % 441 = 2 and 44199 % 441 = 99; the
     * rest get -1. A divisor of 0 would throw ArithmeticException at enum initialisation.
     */
    private val subTypeSuffix: Int = if (suffixDivisor != -1) (value % suffixDivisor) else -1

    companion object {

        /**
         * Converts a given value and returns the matching EventSubTypeEnum.
         *
         * @param value The int to convert.
         *
         * @return The matching EventSubTypeEnum, or NO_SUBTYPE if none matches
         */
        @JvmStatic
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: NO_SUBTYPE
    }
}
