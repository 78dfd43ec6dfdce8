/*
 * Declares the persistence contract for conversation rows on top of BaseDao for
 * ConversationRecord: two list readers, a lookup by UUID, an entry count since a timestamp, and
 * two watermark updates that take dedicated update objects instead of a whole record.
 */
package app.chat.database

import app.chat.entity.ConversationData
import app.chat.entity.ConversationRecord

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate

public abstract class ConversationDao : BaseDao<ConversationRecord>() {
    /**
     * readListAsFlow and readList take the same parameters with the same defaults, so a caller can
     * switch between an observed Flow and a one-shot suspend read without changing its arguments.
     */
    abstract fun readListAsFlow(limit: Int, conversationId: UUID? = null, timestamp: Long = Long.MAX_VALUE, orderByActivityDescending: Boolean = false, isOlderThanTimestamp: Boolean = true): Flow<List<ConversationData>>
    abstract suspend fun readList(limit: Int, conversationId: UUID? = null, timestamp: Long = Long.MAX_VALUE, orderByActivityDescending: Boolean = false, isOlderThanTimestamp: Boolean = true): List<ConversationData>
    public abstract suspend fun getConversation(conversationId: UUID): ConversationData?
    public abstract suspend fun countEntriesSince(conversationId: UUID, lastActivityTimestamp: Long): Int
    public abstract suspend fun updateInboundWatermark(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int
    public abstract suspend fun updateOutboundWatermark(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int
    companion object
}
