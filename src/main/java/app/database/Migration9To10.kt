package app.database

import db.migration.b_2
import androidx.sqlite.SQLite as a_2

class Migration9To10 : b_2(9, 10) {
    override fun a(connection: j4.b_2) {
        // There is no IF EXISTS, so this fails unless the view already exists.
        a_2.a(connection, "DROP VIEW DatabaseActiveParticipant")
        a_2.a(connection, "ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL")
        // Existing conversations get 0 here, while createdAt and dorveNoSubmissionTimestamp stay
        // NULL.
        a_2.a(connection, "ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0")
        a_2.a(connection, "ALTER TABLE `DatabaseConversation` ADD COLUMN `dorveNoSubmissionTimestamp` INTEGER DEFAULT NULL")

        // The view is recreated unchanged after the new columns are added.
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
