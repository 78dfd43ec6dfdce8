package app.alarmmode.model

/**
 * The group an alarm-mode device location is listed under (the server's "Group" number). The
 * names are the ones the nearby-devices list shows; their numbers are given by no file, so
 * [fromValue] cannot map the server's value yet.
 */
enum class GroupEnum {
    AT_HOME,
    NOT_SHARING_LOCATION,
    LOCATION_UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GroupEnum =
            throw UnsupportedOperationException("the device location groups' numbers are given by no file")
    }
}
