package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

enum class TeldeZoEnum(val value: Int) {
    NotSet(-1),
    GlobalPresence(1);

    companion object {
        /**
         * Converts an integer value to its enum value.
         *
         * @param value - integer value to convert.
         * @return enum value, or [NotSet] if no value matches.
         */
        fun fromInt(value: Int): TeldeZoEnum {
            // Unknown values map to NotSet, and -1 matches NotSet directly.
            return TeldeZoEnum.values().firstOrNull { it.value == value } ?: NotSet
        }
    }
}
