// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the delivery status of a conversation entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus(val value: String) {
    Sending("Sending"), Sent("Sent"), Delivered("Delivered"), Read("Read"), Error("Error"),
    PreconditionFailedError("PreconditionFailedError");

    companion object {
        /** The status stored under [value]; an unknown value reads as [Error]. */
        fun fromValue(value: String?): ConversationEntryStatus = entries.find { it.value == value } ?: Error
    }
}
