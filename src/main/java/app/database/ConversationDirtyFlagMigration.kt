/*
 * Upgrades the schema from version 4 to 5 by adding a required isDirty flag to conversation
 * entries, set on existing rows.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class ConversationDirtyFlagMigration : Migration(
  startVersion = 4,
  endVersion = 5,
) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
      "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `isDirty` INTEGER NOT NULL DEFAULT true"
    )
  }
}
