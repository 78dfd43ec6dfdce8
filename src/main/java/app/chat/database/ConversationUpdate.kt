package app.chat.database

import conversation.ConversationRecord
import app.chat.convert.DorveNoErrorTypeMapper
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Rewrites every column of the row whose identifier matches. Placeholders 1–12 follow the SET
 * order, and 13 is the WHERE.
 */
internal class ConversationUpdate : f<ConversationRecord>() {
    override fun b(): String {
        // OR ABORT: on a constraint failure, this statement's changes are undone and an error is
        // raised.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?"
    }

    override fun a(statement: d_2, entity: ConversationRecord) {
        var required: Int?
        statement.i(1, convertUUIDToByte(entity.identifier))
        statement.j1(2, entity.developerName)
        val createdAt = entity.createdAt
        if (createdAt == null) {
            statement.j(3)
        } else {
            statement.g(3, createdAt)
        }

        var columnValue = entity.inboundHighWatermarkEntryId
        if (columnValue == null) {
            statement.j(4)
        } else {
            statement.j1(4, columnValue)
        }

        columnValue = entity.outboundHighWatermarkEntryId
        if (columnValue == null) {
            statement.j(5)
        } else {
            statement.j1(5, columnValue)
        }

        statement.g(6, entity.lastActivityTimestamp)
        val dorveNoSubmissionTimestamp = entity.dorveNoSubmissionTimestamp
        if (dorveNoSubmissionTimestamp == null) {
            statement.j(7)
        } else {
            statement.g(7, dorveNoSubmissionTimestamp)
        }

        // Same null handling as the insert: with no termsAndConditions, columns 8–12 all take the
        // j branch.
        var termsAndConditions = entity.termsAndConditions
        if (termsAndConditions != null) {
            statement.g(8, (if (termsAndConditions.termsEnabled) 1 else 0).toLong())
            val termsRequired = termsAndConditions.termsRequired
            // A null termsRequired stays distinct from false. Only true and false become 1 and 0.
            if (termsRequired != null) {
                required = if (termsRequired) 1 else 0
            } else {
                required = null
            }

            if (required == null) {
                statement.j(9)
            } else {
                statement.g(9, required.toLong())
            }

            columnValue = termsAndConditions.label
            if (columnValue == null) {
                statement.j(10)
            } else {
                statement.j1(10, columnValue)
            }

            statement.g(11, (if (termsAndConditions.checked) 1 else 0).toLong())
            statement.j1(12, DorveNoErrorTypeMapper.toName(termsAndConditions.errorType))
        } else {
            statement.j(8)
            statement.j(9)
            statement.j(10)
            statement.j(11)
            statement.j(12)
        }

        // Same identifier as placeholder 1, so the key keeps its value and the row is found by it.
        statement.i(13, convertUUIDToByte(entity.identifier))
    }
}
