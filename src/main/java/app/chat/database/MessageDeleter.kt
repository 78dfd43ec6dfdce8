package app.chat.database

import app.conversation.model.ConversationEntry2
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Deletes by entryId alone; other fields of the entity are never read.
 */
public class MessageDeleter : f<ConversationEntry2>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

    protected override fun bind(statement: d_2, entity: ConversationEntry2) {
        statement.bindText(1, entity.entryId)
    }
}
