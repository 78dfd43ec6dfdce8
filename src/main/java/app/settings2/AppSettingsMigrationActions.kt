/*
 * Declares the view callbacks for renaming the phone device and migrating app settings for a
 * customer.
 */
package app.settings2

import app.controller.ViewCallbacks
import migration.MigrateAppSettings

interface AppSettingsMigrationActions : ViewCallbacks {
    fun renameDevice(customerId: Int, deviceName: String)
    fun migrateAppSettings(customerId: Int, migrateAppSettings: MigrateAppSettings)
}
