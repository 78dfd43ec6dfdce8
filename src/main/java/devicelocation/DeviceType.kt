package devicelocation

/**
 * The kind of an alarm-mode located device (the server's "DeviceType" number). Neither its kinds
 * nor their numbers are given by any file, so [fromValue] cannot map the server's value yet.
 */
enum class DeviceType {
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DeviceType =
            throw UnsupportedOperationException("the located device types are given by no file")
    }
}
