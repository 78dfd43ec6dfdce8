package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

/*
* This enum is used to determine if user's device is eligible for migration
* Enum values are also used to determine what feature you are using in the app
* */
enum class AppSettingsMigrationDeviceTypeEnum(val value: Int) {
    NOT_SET(-1),
    PUSH_DEVICE(0),      // Device is eligible with a push token
    GEO_DEVICE(1),  // Device is eligible with a geofencing device id.
    PUSH_AND_GEO_DEVICE(2);

    companion object {
        /**
         * Returns NOT_SET for null or an unmatched integer. For example, fromInt(null), fromInt(7)
         * and fromInt(-1) all give NOT_SET.
         */
        @JvmStatic
        fun fromInt(integer: Int?): AppSettingsMigrationDeviceTypeEnum {
            AppSettingsMigrationDeviceTypeEnum.values().forEach {
                if (integer != null && it.value == integer) {
                    return it
                }
            }
            return NOT_SET
        }
    }
}
