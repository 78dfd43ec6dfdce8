package devicestate

/**
 * The summary state of the alarm-mode device locations (the server's "DeviceSummaryState" number,
 * 0 when absent): how many of the devices are at home. Any other number reads as [UNKNOWN].
 */
enum class DeviceSummaryState(val value: Int) {
    UNKNOWN(-1),
    NONE_AT_HOME(0),
    SOME_AT_HOME(1),
    ALL_AT_HOME(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DeviceSummaryState =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
