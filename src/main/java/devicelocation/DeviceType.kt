package devicelocation

/**
 * The kind of an alarm-mode located device (the server's "DeviceType" number): a phone that shares
 * its location, or a car (whose engine state the list shows). Any other number reads as [UNKNOWN].
 */
enum class DeviceType(val value: Int) {
    UNKNOWN(0),
    PHONE(1),
    CAR(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DeviceType =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
