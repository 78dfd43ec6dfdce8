/*
 * Binds a ConversationInboundHighWatermarkUpdate into an update that rewrites only the inbound
 * watermark column of the conversation row with the same identifier.
 */
package app.chat.database

import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import messaging.updates.ConversationInboundHighWatermarkUpdate

internal class ConversationInboundWatermarkUpdate : EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>() {
    override fun createQuery(): String {
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"
    }

    /**
     * The identifier is bound twice, to placeholder 1 for the SET and placeholder 3 for the WHERE,
     * from one value, so the key is rewritten to itself and only the watermark changes; with no
     * matching row nothing changes.
     */
    override fun bind(statement: SQLiteStatement, entity: ConversationInboundHighWatermarkUpdate) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.inboundHighWatermarkEntryId)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    }
}
