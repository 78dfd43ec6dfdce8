package app.chat.database

import conversation.ConversationRecord
import app.chat.convert.DorveNoErrorTypeMapper
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityInsertAdapter as g

/**
 * Writes one ConversationRecord into the 12 columns named in b(). Placeholder numbers in a() must
 * follow that column order.
 */
internal class ConversationInsert : g<ConversationRecord>() {
    override fun b(): String {
        // OR IGNORE: a record that conflicts with a stored row leaves that row unchanged.
        return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`dorveNoSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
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

        // Columns 8–12 all come from termsAndConditions. When it is null, all five take the j
        // branch together.
        var termsAndConditions = entity.termsAndConditions
        if (termsAndConditions != null) {
            // Booleans are stored as integers: true becomes 1, false becomes 0.
            statement.g(8, (if (termsAndConditions.termsEnabled) 1 else 0).toLong())
            val termsRequired = termsAndConditions.termsRequired
            // termsRequired has three states. True gives 1, false gives 0, and null takes the j
            // branch for column 9.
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
    }
}
