/*
 * Maps integer role ids to device roles and turns a semicolon-separated id string into a list of
 * roles in input order, with duplicates kept.
 */
package com.lorvirio.alarmmobile.android.feature.sensor

enum class DeviceRoleEnum(val value: Int) {
    UNCATEGORIZED(0),
    FREEZER_TEMPERATURE_SENSOR(1),
    FRIDGE_TEMPERATURE_SENSOR(2),
    AMBIENT_TEMPERATURE_SENSOR(3),
    GARAGE_DOOR_OPENER(4),
    GATE(5),
    COMMERCIAL_DOOR_OPERATOR(6),
    PULL_APART_SENSOR(7),
    DRIVEWAY_SENSOR(8);

    companion object {
        /**
         * Linear search over the entries; an id with no match, such as 9, falls back to
         * UNCATEGORIZED instead of failing.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNCATEGORIZED

        /**
         * Parses a semicolon-separated list of role ids.
         */
        @JvmStatic
        fun parseDeviceRoles(deviceRoles: String?): ArrayList<DeviceRoleEnum> {
            val returnValue: ArrayList<DeviceRoleEnum> = ArrayList<DeviceRoleEnum>()
            if (!deviceRoles.isNullOrEmpty()) {
                val roles: List<String> = deviceRoles.split(";")
                for(r in roles) {
                    // Integer.parseInt throws NumberFormatException for any non-numeric piece,
                    // including the empty piece in "1;;2".
                    returnValue.add(fromInt(Integer.parseInt(r)))
                }
            }

            return returnValue
        }
    }
}
