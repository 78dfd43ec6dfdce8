/*
 * Binds a ConversationRecord into a delete of its DatabaseConversation row, matching only on the
 * identifier column.
 */
package app.chat.database

import app.chat.entity.ConversationRecord
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class ConversationDelete : EntityDeleteOrUpdateAdapter<ConversationRecord>() {
    override fun createQuery(): String {
        return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: ConversationRecord) {
        // The UUID is converted with convertUUIDToByte and bound as a blob, the same conversion
        // ConversationInsert uses for the identifier, so the stored bytes compare equal.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    }
}
