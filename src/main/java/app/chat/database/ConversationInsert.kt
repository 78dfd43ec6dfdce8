/*
 * Maps a ConversationRecord onto the twelve placeholders of an insert into DatabaseConversation,
 * flattening the nested termsAndConditions object into five columns. Nullable scalars become SQL
 * NULL, booleans become 1 or 0, and the error type is stored as the name from
 * DorveNoErrorTypeMapper. Placeholder indices in bind follow the column list in createQuery, so
 * both must change together.
 */
package app.chat.database

import app.chat.entity.ConversationRecord
import app.chat.convert.DorveNoErrorTypeMapper
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

internal class ConversationInsert : EntityInsertAdapter<ConversationRecord>() {
    override fun createQuery(): String {
        // With OR IGNORE, a row that would break a uniqueness or primary-key constraint is skipped
        // without error, leaving the stored row untouched.
        return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`dorveNoSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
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

        // A null termsAndConditions binds columns 8 through 12 as NULL; otherwise each comes from
        // the object. Example: enabled true, required null, label "x", checked false binds 8=1,
        // 9=NULL, 10="x", 11=0.
        var termsAndConditions = entity.termsAndConditions
        if (termsAndConditions != null) {
            statement.bindLong(8, (if (termsAndConditions.isTermsAndConditionsEnabled) 1 else 0).toLong())
            val termsRequired = termsAndConditions.isTermsAndConditionsRequired
            // isTermsAndConditionsRequired is a nullable Boolean with three outcomes: true gives
            // 1, false gives 0 and null leaves column 9 NULL.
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
            // bindText takes a non-null String, so a name is always bound here; column 12 is NULL
            // only when termsAndConditions is absent.
            statement.bindText(12, DorveNoErrorTypeMapper.toName(termsAndConditions.errorType))
        } else {
            statement.bindNull(8)
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
        }
    }
}
