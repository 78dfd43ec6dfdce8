// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the SDK's conversation entry value.
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * The identifier defaults to the payload's id, the display name to the sender's, the timestamp to
 * construction time, and the status to Sending.
 */
data class CoreConversationEntry(
    override val clientId: String? = null,
    override val conversationId: UUID,
    override val sender: Participant,
    override val entryPayload: EntryPayload,
    val conversationEntryType: ConversationEntryType = entryPayload.entryType,
    override val requestId: String? = null,
    val entryMetadata: Map<String, Any?>? = null,
    override val identifier: String = entryPayload.id,
    override val senderDisplayName: String? = sender.displayName,
    override val timestamp: Long = System.currentTimeMillis(),
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sending,
    val transcriptedTimestamp: Long? = null,
) : ConversationEntry {
    override val entryType: ConversationEntryType get() = conversationEntryType
}
