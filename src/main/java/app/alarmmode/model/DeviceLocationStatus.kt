package app.alarmmode.model

/**
 * The presence state of an alarm-mode device location (the server's "Status" number, numbered in
 * the order the nearby-devices list handles them, from 0). A missing or unknown number reads as
 * [NOT_FOUND].
 */
enum class DeviceLocationStatus(val value: Int) {
    SEARCHING(0),
    NOT_FOUND(1),
    ENGINE_ON(2),
    ENGINE_OFF(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): DeviceLocationStatus =
            entries.firstOrNull { it.value == value } ?: NOT_FOUND
    }
}
