/*
 * Alarm action kinds, each with a wire value and a separate importance rank that does not follow
 * value order.
 */
package app.alarm.state

enum class AlarmActionType(
    val value: Int,
    val importance: Int
) {
    NO_ACTION(0, importance = 0),
    DISARM_TO_CANCEL(1, importance = 4),
    WATER_VALVE(2, importance = 1),
    GENERIC_ALARM(3, importance = 3),
    SILENT_PANIC(4, importance = 2),
    VEHICLE_PANIC(5, importance = 5);

    companion object {
        /**
         * Unknown codes, for example 9, fall back to GENERIC_ALARM.
         */
        fun fromValue(value: Int) = entries.find { it.value == value } ?: GENERIC_ALARM
    }
}
