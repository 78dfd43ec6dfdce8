// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the SDK's conversation value.
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * activeParticipants defaults to participants, so a conversation starts with all of them active;
 * previousEntry is the one field outside Conversation.
 */
data class CoreConversation(
    override val identifier: UUID,
    override val developerName: String? = null,
    override val participants: List<Participant> = emptyList(),
    override val createdAt: Long? = null,
    override val lastActivity: ConversationEntry? = null,
    val previousEntry: ConversationEntry? = null,
    override val dorveNoFields: List<PreChatField>? = null,
    override val activeParticipants: List<Participant> = participants,
    override val inboundHighWatermarkEntry: ConversationEntry? = null,
    override val dorveNoSubmissionTimestamp: Long? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    override val totalMessageEntries: Int = 0,
) : Conversation
