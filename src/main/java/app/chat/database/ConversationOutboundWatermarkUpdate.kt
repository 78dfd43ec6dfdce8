package app.chat.database

import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f
import messaging.updates.ConversationOutboundHighWatermarkUpdate

/**
 * Only identifier and the outbound watermark are written, and other columns keep their values.
 * Placeholders 1 and 3 carry the same identifier.
 */
internal class ConversationOutboundWatermarkUpdate : f<ConversationOutboundHighWatermarkUpdate>() {
    override fun b(): String {
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"
    }

    override fun a(statement: d_2, entity: ConversationOutboundHighWatermarkUpdate) {
        statement.i(1, convertUUIDToByte(entity.identifier))
        statement.j1(2, entity.outboundHighWatermarkEntryId)
        statement.i(3, convertUUIDToByte(entity.identifier))
    }
}
