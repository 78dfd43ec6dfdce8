// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the payload of a conversation entry, one class per entry type (fields as the tree's Moshi adapters read and write them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRex
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

sealed class EntryPayload {
    abstract val id: String
    abstract var entryType: ConversationEntryType

    data class RoutingResultPayload(
        override val id: String,
        val recordId: String? = null,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.RoutingResult
        var isEwtAvailable: Boolean = estimatedWaitTime?.estimatedWaitTimeInSeconds != null
    }

    data class RoutingWorkResultPayload(
        override val id: String,
        val workType: RoutingWorkType,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.RoutingWorkResult
    }

    data class AcknowledgeDeliveryPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.DeliveryAcknowledgement
    }

    data class AcknowledgeReadPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ReadAcknowledgement
    }

    data class TypingIndicatorPayload(
        override val id: String,
        val startedTimestamp: Long,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingIndicator
    }

    data class TypingStartedIndicatorPayload(
        override val id: String,
        val timestamp: Long,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingStartedIndicator
    }

    data class TypingStoppedIndicatorPayload(
        override val id: String,
        val timestamp: Long,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingStoppedIndicator
    }

    data class ValsaRexPayload(
        override val id: String,
        val valsaRex: ValsaRex,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ValsaRex
        /** The text that a streaming message token carries; null for other tokens. */
        val text: String?
            get() = ((valsaRex as? ValsaRex.MessageValsaRex)?.token as? com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexMessageFormat.StreamingTextFormat)?.text
    }

    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        val messageReason: MessageReason? = null,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.Message
        val content: MessageFormat get() = abstractMessage.content
    }

    data class ParticipantChangedPayload(
        override val id: String,
        val entries: List<ParticipantChangedEntry>,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ParticipantChanged
    }

    data class ProgressIndicatorPayload(
        override val id: String,
        val progressIndicator: ProgressIndicator,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ProgressIndicator
    }

    /** An entry of a type that this client doesn't know. */
    data class UnknownEntryPayload(override val id: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.UnknownEntry
    }
}
