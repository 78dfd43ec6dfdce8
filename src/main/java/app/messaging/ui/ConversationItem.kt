/*
 * Models each row of a conversation list as a ConversationItem with a key, content type and
 * timestamp. Entry-backed items wrap a ConversationEntry and delegate all its members to it.
 * Groups and typing indicators also carry a list of entries. Date breaks and no-receipt markers
 * hold only a timestamp.
 */
package app.messaging.ui

import app.color.senderWithDisplayName
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

sealed interface ConversationItem {
    val keyId: String
    val contentType: String
    val timestamp: Long

    open class ConversationEntryItem(private val conversationEntry: ConversationEntry) : ConversationEntry by conversationEntry, ConversationItem {
        override val keyId = conversationEntry.identifier
        override val contentType = conversationEntry.entryType.name
        /**
         * Visibility starts true and changes only through setVisible.
         */
        private var _isVisible = true
        val isVisible get() = _isVisible
        val isLocalSender = conversationEntry.sender.isLocal
        /**
         * Computed once at construction, so a later status change in the wrapped entry does not
         * update it; it is true only for a remote, unread Message entry.
         */
        val isUnreadMessage = (!isLocalSender
                && (conversationEntry.status != ConversationEntryStatus.Read)
                && (conversationEntry.entryType == ConversationEntryType.Message))

        fun setVisible(isVisible: Boolean) {
            _isVisible = isVisible
        }
    }

    open class ConversationEntryGroup(
        private val conversationEntry: ConversationEntry,
        private val entries: List<ConversationEntry>
    ) : ConversationEntry by conversationEntry, ConversationItem {
        /**
         * Must be declared before keyId, because keyId reads it during initialization and would
         * otherwise see false.
         */
        private val _isNonEmpty = entries.isNotEmpty()
        val isNonEmpty get() = _isNonEmpty
        /**
         * Mapped once from the entries list when the group is built.
         */
        val senders = entries.map { it.senderWithDisplayName() }
        /**
         * Gives empty and non-empty groups for the same entry distinct keys, for example
         * "abc-false" and "abc-true".
         */
        override val keyId = conversationEntry.identifier + "-" + _isNonEmpty
        override val contentType = conversationEntry.entryType.name
        override val timestamp = conversationEntry.timestamp
    }

    class TypingIndicatorItem(
        conversationEntry: ConversationEntry,
        entries: List<ConversationEntry>
    ) : ConversationEntryGroup(conversationEntry, entries) {
        /** The participants typing (the senders of the group's entries). */
        val participants get() = senders

        /** An indicator with no entries is the one that stops it. */
        fun isActive(): Boolean = isNonEmpty

        /**
         * entryType comes from the delegated entry, and any of the three typing kinds counts.
         */
        fun isTypingIndicator(): Boolean =
            entryType == ConversationEntryType.TypingIndicator ||
                    entryType == ConversationEntryType.TypingStartedIndicator ||
                    entryType == ConversationEntryType.TypingStoppedIndicator
    }



    class DateBreakItem(override val timestamp: Long) : ConversationItem {
        /**
         * A fresh random key per instance means two breaks with equal timestamps never share a
         * key, and a rebuilt item gets a new key.
         */
        override val keyId = "DateBreakHeader-${UUID.randomUUID()}"
        override val contentType = "DateBreakHeader"
    }

    class DorveNoReceiptItem(override val timestamp: Long) : ConversationItem {
        /**
         * Like the date break, each instance gets a new random key.
         */
        override val keyId = "DorveNoReceipt-${UUID.randomUUID()}"
        override val contentType = "DorveNoReceipt"
    }
}
