/*
 * Maps a ConversationRecord onto a full-row update of DatabaseConversation, binding every column
 * as ConversationInsert does and then a thirteenth placeholder for the WHERE key.
 * termsAndConditions is flattened into columns 8 through 12, or all five are set NULL when it is
 * absent.
 */
package app.chat.database

import app.chat.entity.ConversationRecord
import app.chat.convert.DorveNoErrorTypeMapper
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class ConversationUpdate : EntityDeleteOrUpdateAdapter<ConversationRecord>() {
    override fun createQuery(): String {
        // OR ABORT makes a constraint violation fail this statement and undo its changes; when no
        // row has the given identifier, no row is changed.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: ConversationRecord) {
        var required: Int?
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.developerName)
        val createdAt = entity.createdAt
        if (createdAt == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, createdAt)
        }

        var columnValue = entity.inboundHighWatermarkEntryId
        if (columnValue == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, columnValue)
        }

        columnValue = entity.outboundHighWatermarkEntryId
        if (columnValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, columnValue)
        }

        statement.bindLong(6, entity.lastActivityTimestamp)
        val dorveNoSubmissionTimestamp = entity.dorveNoSubmissionTimestamp
        if (dorveNoSubmissionTimestamp == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, dorveNoSubmissionTimestamp)
        }

        // Example: a record whose termsAndConditions is now null clears columns 8 through 12 to
        // NULL instead of keeping the earlier values, because every column is in the SET list.
        var termsAndConditions = entity.termsAndConditions
        if (termsAndConditions != null) {
            statement.bindLong(8, (if (termsAndConditions.isTermsAndConditionsEnabled) 1 else 0).toLong())
            val termsRequired = termsAndConditions.isTermsAndConditionsRequired
            // true binds 1, false binds 0 and null binds NULL to column 9.
            if (termsRequired != null) {
                required = if (termsRequired) 1 else 0
            } else {
                required = null
            }

            if (required == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, required.toLong())
            }

            columnValue = termsAndConditions.label
            if (columnValue == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, columnValue)
            }

            statement.bindLong(11, (if (termsAndConditions.isChecked) 1 else 0).toLong())
            statement.bindText(12, DorveNoErrorTypeMapper.toName(termsAndConditions.errorType))
        } else {
            statement.bindNull(8)
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
        }

        // The WHERE key uses the same converted UUID as placeholder 1, so the identifier column is
        // set to its current value and this update cannot move a row to a different identifier.
        statement.bindBlob(13, convertUUIDToByte(entity.identifier))
    }
}
