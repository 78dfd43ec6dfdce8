package app.messaging.ui2

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.messaging.ui.ConversationItem

internal sealed class ConversationEntryItem(entry: ConversationEntry) :
    ConversationItem.ConversationEntryItem(entry) {
    /**
     * The qualified name picks this sealed class, not the inherited
     * ConversationItem.ConversationEntryItem with the same simple name.
     */
    internal class MessageItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
    internal class NoticeItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
    internal class TypingItem(entry: ConversationEntry) : app.messaging.ui2.ConversationEntryItem(entry)
}
