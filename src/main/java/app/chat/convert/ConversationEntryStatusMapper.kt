/*
 * Converts a conversation entry status to its integer value and back; toStatus leaves the handling
 * of an unknown number to the library's fromValue lookup.
 */
package app.chat.convert

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

/**
 * Dto mapper for [ConversationEntryStatus]
 */
internal object ConversationEntryStatusMapper {
    @JvmStatic
    internal fun toStatus(value: Int): ConversationEntryStatus {
        return ConversationEntryStatus.fromValue(value)
    }

    @JvmStatic
    internal fun toValue(status: ConversationEntryStatus): Int {
        return status.value
    }
}
