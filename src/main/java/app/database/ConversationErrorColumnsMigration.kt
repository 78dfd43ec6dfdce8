/*
 * Upgrades the schema from version 1 to 2 by adding nullable error columns to conversation entries
 * and failure and wait-time columns to routing results.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class ConversationErrorColumnsMigration : Migration(1, 2) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
      "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorMessage` TEXT DEFAULT NULL"
    )

    connection.execSQL(
      "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorCode` INTEGER DEFAULT NULL"
    )

    // Because failureReason is NOT NULL, the empty-string default is what fills rows that existed
    // before the upgrade.
    connection.execSQL(
      "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `failureReason` TEXT NOT NULL DEFAULT ''"
    )

    connection.execSQL(
      "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `isEWTRequested` INTEGER DEFAULT NULL"
    )

    connection.execSQL(
      "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `estimatedWaitTimeInSeconds` INTEGER DEFAULT NULL"
    )
  }
}
