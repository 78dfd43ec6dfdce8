package app.chat.database

import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f
import messaging.updates.ConversationInboundHighWatermarkUpdate

/**
 * Only identifier and the inbound watermark are written, and other columns keep their values.
 * Placeholders 1 and 3 carry the same identifier.
 */
internal class ConversationInboundWatermarkUpdate : f<ConversationInboundHighWatermarkUpdate>() {
    override fun b(): String {
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"
    }

    override fun a(statement: d_2, entity: ConversationInboundHighWatermarkUpdate) {
        statement.i(1, convertUUIDToByte(entity.identifier))
        statement.j1(2, entity.inboundHighWatermarkEntryId)
        statement.i(3, convertUUIDToByte(entity.identifier))
    }
}
