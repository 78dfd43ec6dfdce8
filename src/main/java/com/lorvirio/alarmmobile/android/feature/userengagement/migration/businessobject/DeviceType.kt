/*
 * Maps integer device codes to named kinds.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

enum class DeviceType(val value: Int) {
    NOT_SET(-1),
    PUSH_DEVICE(0),
    GEO_DEVICE(1),
    PUSH_AND_GEO_DEVICE(2);

    companion object {
        /**
         * Null or unmatched codes fall back to NOT_SET, so fromValue(5) and fromValue(-1) both
         * give NOT_SET.
         */
        fun fromValue(value: Int?): DeviceType {
            return DeviceType.entries.firstOrNull {
                it.value == value
            } ?: NOT_SET
        }
    }
}
