// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the content of a message, one sealed family per message type.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

sealed interface MessageFormat {
    /** The format enums; each has a helper that looks a name up without throwing. */
    sealed interface FormatType {
        interface EnumValueTypeHelper<T> {
            fun enumValueOfOrNull(name: String): T?
        }
    }
}
