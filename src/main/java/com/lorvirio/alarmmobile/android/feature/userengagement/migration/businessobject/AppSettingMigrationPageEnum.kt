package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

enum class AppSettingMigrationPageEnum(private val value: Int) {
    /**
     * NOT_SET (-1) marks no page. The others count up from 0 in declaration order.
     */
    NOT_SET(-1),
    MIGRATION_START_PAGE(0),        // The flow starts at this point.
    MIGRATION_SELECT_DEVICE_PAGE(1),       // User selects the device that they want migrated.
    PUSH_NOTIFICATION_PAGE(2),
    GEO_DEVICE_PERMISSION_PAGE(3),
    PROTECTING_PRIVACY_PAGE(4),
    MIGRATION_REMOVE_DEVICE_PAGE(5),
    SUMMARY_PAGE(6);

    companion object
}
