package app.alarmmode.model

/**
 * The group an alarm-mode device location is listed under (the server's "Group" number, numbered
 * in the order the nearby-devices list shows the groups, from 0). An unknown number reads as
 * [LOCATION_UNKNOWN].
 */
enum class GroupEnum(val value: Int) {
    AT_HOME(0),
    NOT_SHARING_LOCATION(1),
    LOCATION_UNKNOWN(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GroupEnum =
            entries.firstOrNull { it.value == value } ?: LOCATION_UNKNOWN
    }
}
