/*
 * Deletes DatabaseMessage rows whose entryId matches the given entry, so no other field of the
 * passed entry affects which row is removed.
 */
package app.chat.database

import app.conversation.model.ConversationEntry2
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

public class MessageDeleter : EntityDeleteOrUpdateAdapter<ConversationEntry2>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ConversationEntry2) {
        statement.bindText(1, entity.entryId)
    }
}
