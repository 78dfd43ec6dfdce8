/*
 * Upgrades the schema from version 3 to 4.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the `isHidden` column to the `DatabaseDorveNoField` table.
 */
internal class DorveNoHiddenFieldMigration : Migration(
  startVersion = 3,
  endVersion = 4,
) {
  override fun migrate(connection: SQLiteConnection) {
    // The NOT NULL column needs a default, so rows present before the upgrade get isHidden set to
    // false.
    connection.execSQL(
      "ALTER TABLE `DatabaseDorveNoField` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT false"
    )
  }
}
