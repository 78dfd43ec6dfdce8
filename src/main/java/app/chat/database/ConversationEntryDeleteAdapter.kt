/*
 * Deletes one DatabaseConversationEntry row per entity, matching on entryId; entryId is the only
 * field bound, so the entity's other fields have no effect.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.entity.ConversationEntryData

internal class ConversationEntryDeleteAdapter : EntityDeleteOrUpdateAdapter<ConversationEntryData>() {
    override fun createQuery(): String =
        "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

    override fun bind(statement: SQLiteStatement, entity: ConversationEntryData) {
        statement.bindText(1, entity.entryId)
    }
}
