// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the delivery status of a conversation entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus(val value: Int) {
    Sending(0), Sent(1), Delivered(2), Read(3), Error(4), PreconditionFailedError(5);

    companion object {
        /** The status stored as [value]; an unknown value reads as [Error]. */
        fun fromValue(value: Int): ConversationEntryStatus = entries.find { it.value == value } ?: Error
    }
}
