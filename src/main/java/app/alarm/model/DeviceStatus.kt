/*
 * Pairs each device state with an integer code and a name string; a code lookup for an unknown
 * code, such as 5, falls back to NOT_SET.
 */
package app.alarm.model

enum class DeviceStatus(val statusCode: Int, val statusName: String) {
    NOT_SET(-1, "NotSet"),
    INACTIVE(0, "Inactive"),
    ACTIVE(1, "Active"),
    PENDING(2, "Pending");

    companion object {
        fun fromStatusCode(statusCode: Int): DeviceStatus =
            entries.find { it.statusCode == statusCode } ?: NOT_SET
    }
}
