package app.conversation.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * Database representation of a conversation entry.
 *
 * @param entryId the entry identifier
 * @param messageType the message type
 * @param formatType the message format type
 * @param text the message text
 * @param inReplyToMessageId the identifier of the message the current entry replies to
 * @param messageReason the message reason
 * @param identifier the identifier
 */
class ConversationEntry2(
    val entryId: String,
    messageType: Message.ConversationEntryMessageType,
    formatType: MessageFormat.FormatType,
    val text: String?,
    val inReplyToMessageId: String?,
    val messageReason: MessageReason?,
    val identifier: String,
) {
    /**
     * Both are vars with private setters, so only this class can change them after construction.
     */
    var messageType: Message.ConversationEntryMessageType = messageType
        private set
    var formatType: MessageFormat.FormatType = formatType
        private set
}
