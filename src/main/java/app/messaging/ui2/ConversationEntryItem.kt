package app.messaging.ui2

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import app.messaging.ui.ConversationItem

sealed class ConversationEntryItem(entry: ConversationEntry) :
    ConversationItem.ConversationEntryItem(entry) {
    /** The failure that the entry's status reports (a refused precondition), or null. */
    val error: NetworkError?
        get() = if (status == ConversationEntryStatus.PreconditionFailedError) NetworkError.PreconditionFailedError() else null

    /** Whether the entry failed to send and can be sent again. */
    fun isRetryable(): Boolean =
        status == ConversationEntryStatus.Error || status == ConversationEntryStatus.PreconditionFailedError

    /** Whether the entry is shown in the feed. */
    val isReady: Boolean get() = isVisible

    /**
     * The qualified name picks this sealed class, not the inherited
     * ConversationItem.ConversationEntryItem with the same simple name.
     */
    class MessageItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
    class NoticeItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
    class TypingItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
}
