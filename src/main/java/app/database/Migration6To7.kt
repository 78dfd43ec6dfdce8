/*
 * Moves the schema from version 6 to 7 in a single Room migration on a raw SQLite connection. One
 * table is renamed in place. Every other table is rebuilt with SQLite's copy-and-swap pattern:
 * create a `_new_` table with the target definition, copy the rows, drop the old table, rename the
 * new one, then recreate its indexes. Two tables change name and the auth table gains defaulted
 * columns. After all rebuilds, foreign keys are verified on each rebuilt table that declares one,
 * and the spec's post-migration hook runs last.
 */
package app.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import auth.migration.NoOpAuthStateHookSecondary

/**
 * Migration from 6 to 7.
 */
class Migration6To7 : Migration(6, 7) {

    /**
     * Held so its onPostMigrate hook can run at the end of migrate; the property initializer
     * builds one instance per migration object.
     */
    private val helper: AutoMigrationSpec = NoOpAuthStateHookSecondary()

    /**
     * Statements run in the order written, and any failing statement throws out of migrate, so
     * later rebuilds, the foreign-key checks and the hook do not run.
     */
    override fun migrate(connection: SQLiteConnection) {
        // A plain rename keeps the table's rows, columns and indexes as they are; this is the only
        // table that is not rebuilt here.
        connection.execSQL("ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`")
        // The new definition ties developerName to DatabaseDeployment with cascading update and
        // delete, so deleting or re-keying a deployment row deletes or re-keys its conversations
        // when foreign keys are enforced.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Column lists are named on both sides, so the copy depends on each listed column existing
        // in the old table, not on column order.
        connection.execSQL("INSERT INTO `_new_DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) SELECT `identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId` FROM `DatabaseConversation`")
        // Dropping the old table also drops its indexes, which is why each rebuild ends by
        // recreating them on the renamed table.
        connection.execSQL("DROP TABLE `DatabaseConversation`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")
        // The cross-reference tables get composite primary keys and no foreign keys, so they are
        // left out of the checks at the end.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))")
        connection.execSQL("INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")
        // Entry-level participant links are keyed by (entryId, subject); duplicate pairs in the
        // old table would make this copy fail on the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))")
        connection.execSQL("INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) SELECT `entryId`,`subject` FROM `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")
        // Source and target names differ here: rows from DatabaseEntriesCrossRef move into a new
        // table that ends up named DatabaseEntriesParticipantCrossRef, and the old name is
        // dropped.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))")
        connection.execSQL("INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) SELECT `unitId`,`subject` FROM `DatabaseEntriesCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseEntriesCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")
        // The auth table is replaced by DatabaseAuthorizationToken, which adds lastEventId and
        // isAuthenticated with defaults and makes isAuthenticated the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT \'0\', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        // Only jwt and refreshToken are copied, so each migrated row gets lastEventId '0' and
        // isAuthenticated false; because isAuthenticated is the primary key, this insert succeeds
        // only when DatabaseAuth holds at most one row.
        connection.execSQL("INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`")
        connection.execSQL("DROP TABLE `DatabaseAuth`")
        connection.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
        // isDirty defaults to true only for rows inserted later without a value; copied rows keep
        // their old isDirty because the column is listed in the copy. Entries reference the
        // rebuilt DatabaseConversation with cascading deletes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`")
        connection.execSQL("DROP TABLE `DatabaseConversationEntry`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`")
        // Creating these unique indexes fails if the copied rows already contain duplicate pairs;
        // SQLite treats NULLs as distinct, so entries with a null transcriptedTimestamp never
        // collide on the first index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
        // A message shares its primary key with its conversation entry, so each entry has at most
        // one message row, and deleting the entry cascades to the message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage`")
        connection.execSQL("DROP TABLE `DatabaseMessage`")
        connection.execSQL("ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")
        // unitId stays INTEGER PRIMARY KEY AUTOINCREMENT; copying explicit unitId values keeps
        // existing ids, and SQLite moves its counter past the largest inserted value, so if the
        // largest copied id is 42 the next generated one is at least 43.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries`")
        connection.execSQL("DROP TABLE `DatabaseEntries`")
        connection.execSQL("ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")
        // Routing results, routing work results and the three message child tables below all hang
        // off a parent id with cascading deletes, so removing a conversation removes its entries,
        // their messages, and each of their children in turn.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT \'\', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult`")
        connection.execSQL("DROP TABLE `DatabaseRoutingResult`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult`")
        connection.execSQL("DROP TABLE `DatabaseRoutingWorkResult`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")
        // The composite key (id, parentEntryId) lets the same attachment id appear under different
        // parent messages, while a repeated pair would fail the copy.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment`")
        connection.execSQL("DROP TABLE `DatabaseAttachment`")
        connection.execSQL("ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")
        // Rich links are keyed by imageId alone, so one image id can belong to only one message
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink`")
        connection.execSQL("DROP TABLE `DatabaseRichLink`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")
        // formattedUrl is the only nullable column in this table; the copy carries it across
        // unchanged.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView`")
        connection.execSQL("DROP TABLE `DatabaseWebView`")
        connection.execSQL("ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")
        // The backticks around order are required because it is an SQL keyword. This table is
        // keyed by name within a conversationId but declares no foreign key, so its rows do not
        // cascade with conversations and it is not among the checked tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))")
        connection.execSQL("INSERT INTO `_new_DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField`")
        connection.execSQL("DROP TABLE `DatabaseDorveNoField`")
        connection.execSQL("ALTER TABLE `_new_DatabaseDorveNoField` RENAME TO `DatabaseDorveNoField`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)")
        // DatabaseDeployment is rebuilt last even though DatabaseConversation references it; the
        // checks below run after this swap, so conversations are validated against the final
        // deployment table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))")
        connection.execSQL("INSERT INTO `_new_DatabaseDeployment` (`developerName`,`organizationId`) SELECT `developerName`,`organizationId` FROM `DatabaseDeployment`")
        connection.execSQL("DROP TABLE `DatabaseDeployment`")
        connection.execSQL("ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`")
        // foreignKeyCheck runs SQLite's foreign-key check on the named table and throws if any row
        // points at a missing parent; the list covers exactly the rebuilt tables whose new
        // definitions declare a FOREIGN KEY.
        foreignKeyCheck(connection, "DatabaseConversation")
        foreignKeyCheck(connection, "DatabaseConversationEntry")
        foreignKeyCheck(connection, "DatabaseMessage")
        foreignKeyCheck(connection, "DatabaseEntries")
        foreignKeyCheck(connection, "DatabaseRoutingResult")
        foreignKeyCheck(connection, "DatabaseRoutingWorkResult")
        foreignKeyCheck(connection, "DatabaseAttachment")
        foreignKeyCheck(connection, "DatabaseRichLink")
        foreignKeyCheck(connection, "DatabaseWebView")

        // Called only after every statement and check has succeeded, so the hook runs against the
        // complete version-7 schema.
        helper.onPostMigrate(connection)
    }
}
