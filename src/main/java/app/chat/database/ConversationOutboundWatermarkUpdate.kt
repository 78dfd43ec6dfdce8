package app.chat.database

import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import messaging.updates.ConversationOutboundHighWatermarkUpdate

/**
 * Only identifier and the outbound watermark are written, and other columns keep their values.
 * Placeholders 1 and 3 carry the same identifier.
 */
internal class ConversationOutboundWatermarkUpdate : EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>() {
    override fun createQuery(): String {
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: ConversationOutboundHighWatermarkUpdate) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.outboundHighWatermarkEntryId)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    }
}
