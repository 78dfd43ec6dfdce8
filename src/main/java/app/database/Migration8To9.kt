package app.database

import db.migration.b_2
import androidx.sqlite.SQLite as a_2

class Migration8To9 : b_2(8, 9) {
    override fun a(connection: j4.b_2) {
        // SQLite needs a default to add a NOT NULL column, so existing participants get 'User'.
        a_2.a(connection, "ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'")

        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )")
        a_2.a(connection, "CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The primary key starts with subject, so lookups by optionId need this separate index.
        a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)")

        // SQLite takes bare columns from the MAX row, so operation is each subject's latest
        // change; HAVING keeps only subjects whose latest change is "Add".
        a_2.a(connection, """CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef
       
        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)
            ON unitId = parentUnitId
            
            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)
            ON entryId = parentEntryId AND entryType = "ParticipantChanged"

        GROUP BY conversationId, subject
        HAVING operation = "Add"
        ORDER BY transcriptedTimestamp ASC""")
    }
}
