package app.chat.database

import app.chat.entity.ConversationRecord
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Matches on identifier only, passed through v.b as in insert and update.
 */
internal class ConversationDelete : f<ConversationRecord>() {
    override fun createQuery(): String {
        return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"
    }

    override fun bind(statement: d_2, entity: ConversationRecord) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    }
}
