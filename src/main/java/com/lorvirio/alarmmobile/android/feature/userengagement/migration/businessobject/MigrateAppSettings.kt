/*
 * Immutable holder of one migration's choices; as a data class it compares, copies and prints by
 * all seven fields.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

data class MigrateAppSettings(
    val migratePush: Boolean,
    val migrateGeo: Boolean,
    val deviceName: String,
    val oldDeviceId: String,
    val removeOldSettings: Boolean,
    val optOutFromMigration: Boolean,
    val devicePushToken: String
)
