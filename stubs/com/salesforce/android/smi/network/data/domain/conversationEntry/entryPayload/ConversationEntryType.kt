// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the kinds of conversation entries.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    Message,
    ParticipantChanged,
    RoutingResult,
    RoutingWorkResult,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    ProgressIndicator,
    ValsaRex,
    UnknownEntry,
}
