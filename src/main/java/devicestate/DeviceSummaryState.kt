package devicestate

/**
 * The summary state of the alarm-mode device locations (the server's "DeviceSummaryState"
 * number). Neither its states nor their numbers are given by any file, so [fromValue] cannot map
 * the server's value yet.
 */
enum class DeviceSummaryState {
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DeviceSummaryState =
            throw UnsupportedOperationException("the device summary states are given by no file")
    }
}
