// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a conversation and its participants.
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * The read-only view of a conversation that observeConversation publishes; CoreConversation is the
 * value that implements it.
 */
interface Conversation {
    val identifier: UUID
    val developerName: String?
    val participants: List<Participant>
    val createdAt: Long?
    val lastActivity: ConversationEntry?
    val activeParticipants: List<Participant>
    val inboundHighWatermarkEntry: ConversationEntry?
    val totalMessageEntries: Int
    val dorveNoFields: List<PreChatField>?
    val dorveNoSubmissionTimestamp: Long?
    val termsAndConditions: TermsAndConditions?
}
