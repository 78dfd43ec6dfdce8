/*
 * Upgrades the schema from version 5 to 6 by creating the DatabaseWebView table, which is linked
 * to conversation entries, together with its two indexes.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class WebViewTableMigration : Migration(5, 6) {

  override fun migrate(connection: SQLiteConnection) {
    // When foreign keys are enforced, deleting a conversation entry also deletes its web views,
    // and IF NOT EXISTS lets the statement run again without error.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    )
    connection.execSQL(
        "CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)",
    )
    // Each id can appear only once under a given parentEntryId.
    connection.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)",
    )
  }
}
