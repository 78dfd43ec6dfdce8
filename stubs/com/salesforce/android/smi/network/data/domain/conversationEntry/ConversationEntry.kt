// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): an entry of a conversation: who sent what, when, and how far it got.
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

interface ConversationEntry {
    val identifier: String
    val clientId: String?
    val conversationId: UUID
    val sender: Participant
    val senderDisplayName: String?
    val entryPayload: EntryPayload
    val entryType: ConversationEntryType
    val status: ConversationEntryStatus
    val timestamp: Long
    val requestId: String?

    val payload: EntryPayload get() = entryPayload
    val entryId: String get() = identifier
}

/** The message that the entry carries, if it is a message entry. */
fun ConversationEntry.getMessage(): Message? = (entryPayload as? EntryPayload.MessagePayload)?.abstractMessage
