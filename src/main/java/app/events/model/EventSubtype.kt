/*
 * Numeric event subtypes, where findByValue maps a code back to its entry and returns NO_SUBTYPE
 * for any unmatched code.
 */
package app.events.model

enum class EventSubtype(
    val value: Int,
    eventTypeEnum: Int = -1
) {
    NO_SUBTYPE(0),
    CRITICAL_LOW_BATTERY(401),
    TEMPERATURE_ALERT_OVER_THRESHOLD(2100),
    TEMPERATURE_ALERT_UNDER_THRESHOLD(2101),
    PROPERTY_STATUS_UNKNOWN(39000),
    PROPERTY_STATUS_AWAY(39001),
    PROPERTY_STATUS_HOME(39002),
    PROPERTY_STATUS_SLEEP(39003),
    APK_UPDATE_COMPLETE(44102, 441),
    APK_UPDATE_ERROR(44199, 441),
    VIDEO_INTERCOM_CALL_END_MISSED_CALL(54701),
    VIDEO_INTERCOM_ACCEPT_CALL(56801),
    VIDEO_INTERCOM_BUZZ_CALL(56802);

    /**
     * When eventTypeEnum keeps its default of -1, the suffix is -1. Otherwise it is the remainder:
     * for APK_UPDATE_COMPLETE, 44102 % 441 = 2, and for APK_UPDATE_ERROR, 44199 % 441 = 99.
     */
    private val subTypeSuffix: Int = if (eventTypeEnum != -1) value % eventTypeEnum else -1

    companion object {
        fun findByValue(value: Int): EventSubtype {
            return values().firstOrNull { it.value == value } ?: NO_SUBTYPE
        }
    }
}
