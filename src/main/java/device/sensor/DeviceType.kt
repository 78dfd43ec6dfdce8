/*
 * Maps integer codes to device kinds and parses semicolon-separated code lists into those kinds,
 * turning any code without a matching entry into UNCATEGORIZED.
 */
package device.sensor

enum class DeviceType(val value: Int) {
    UNCATEGORIZED(value = 0),
    FREEZER_TEMPERATURE_SENSOR(value = 1),
    FRIDGE_TEMPERATURE_SENSOR(value = 2),
    AMBIENT_TEMPERATURE_SENSOR(value = 3),
    GARAGE_DOOR_OPENER(value = 4),
    GATE(value = 5),
    COMMERCIAL_DOOR_OPERATOR(value = 6),
    PULL_APART_SENSOR(value = 7),
    DRIVEWAY_SENSOR(value = 8);

    companion object {
        /**
         * Searches entries in order, so for example 9 or -1 falls back to UNCATEGORIZED.
         */
        fun fromValue(value: Int): DeviceType = entries.firstOrNull { it.value == value } ?: UNCATEGORIZED

        @JvmStatic
        fun parseDeviceTypes(deviceRolesString: String?): List<DeviceType> {
            return parseDeviceTypeList(deviceRolesString)
        }

        /** Parses a ";"-separated list of numeric values; unknown values map to [UNCATEGORIZED]. */
        fun parseDeviceTypeList(deviceRolesString: String?): List<DeviceType> {
            // Null and empty input both give an empty list, so split never sees them.
            return if (deviceRolesString.isNullOrEmpty()) {
                emptyList()
            }
            else {
                // For example "1;4" yields FREEZER_TEMPERATURE_SENSOR then GARAGE_DOOR_OPENER,
                // while a piece like "a", or the empty piece left by "1;", makes toInt throw
                // NumberFormatException.
                deviceRolesString.split(";")
                    .map { fromValue(it.toInt()) }
            }
        }
    }
}
