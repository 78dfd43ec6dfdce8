package app.alarmmode.model

/**
 * The presence state of an alarm-mode device location (the server's "Status" number). The names
 * are the ones the nearby-devices list shows; their numbers are given by no file, so [fromValue]
 * cannot map the server's value yet.
 */
enum class DeviceLocationStatus {
    SEARCHING,
    NOT_FOUND,
    ENGINE_ON,
    ENGINE_OFF;

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): DeviceLocationStatus =
            throw UnsupportedOperationException("the device location states' numbers are given by no file")
    }
}
