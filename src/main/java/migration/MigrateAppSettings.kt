/*
 * Holds the choices for one app-settings migration: what to migrate, device naming, the old
 * device, cleanup, opt-out and push token.
 */
package migration

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MigrateAppSettings (
    val migratePush: Boolean,
    val migrateGeo: Boolean,
    val deviceName: String,
    val oldDeviceId: String,
    val removeOldSettings: Boolean,
    val optOutFromMigration: Boolean,
    val devicePushToken: String
)
