package auth.migration

import androidx.room.migration.AutoMigrationSpec

/**
 * Auto migration spec without additional steps
 */
class NoOpAuthStateHook : AutoMigrationSpec
