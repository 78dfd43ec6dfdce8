/*
 * Moves the schema from version 9 to 10 by adding three timestamp columns to DatabaseConversation.
 * DatabaseActiveParticipant is dropped before these changes and recreated afterwards with the same
 * definition that Migration8To9 used.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration9To10 : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        // Without IF EXISTS, this statement fails unless the view already exists, which relies on
        // the version 8 to 9 migration having created it.
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL")
        // Existing conversations get 0 here, while createdAt and dorveNoSubmissionTimestamp stay
        // NULL.
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0")
        // This column is nullable with a NULL default, so existing rows need no backfill.
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `dorveNoSubmissionTimestamp` INTEGER DEFAULT NULL")

        // The text matches the view that version 8 to 9 created, so queries against the view see
        // no change.
        connection.execSQL("""CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef
       
        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)
            ON unitId = parentUnitId
            
            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)
            ON entryId = parentEntryId AND entryType = "ParticipantChanged"

        GROUP BY conversationId, subject
        HAVING operation = "Add"
        ORDER BY transcriptedTimestamp ASC""")
    }
}
