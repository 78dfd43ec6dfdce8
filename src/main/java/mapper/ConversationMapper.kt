/*
 * Rebuilds a CoreConversation domain object from a stored ConversationData bundle and flattens one
 * back into a ConversationRecord row. The read path hands participants to ParticipantMapper,
 * entries to EntryMapper and pre-chat fields to DorveNoMapper, and converts the stored terms and
 * conditions itself. The write path keeps only entry ids and a timestamp, so entries themselves
 * are not part of the returned record.
 */
package mapper

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import chat.dorveno.database.DatabaseTermsAndConditions
import app.chat.entity.ConversationData
import app.chat.entity.ConversationRecord

internal object ConversationMapper {

    fun toConversation(input: ConversationData): Conversation {
        val id = input.record.identifier
        val developerName = input.record.developerName
        val participants =
            ParticipantMapper.toCoreParticipants(input.participantWrappers, input.clientMenuEntries)
        val createdAt = input.record.createdAt
        // The latest entry becomes lastActivity. EntryMapper gets the previous entry's timestamp
        // as previousTimestamp and this entry's own timestamp as nextTimestamp. The value is null
        // when the bundle has no entry.
        val lastActivity = input.entry?.let {
            EntryMapper.toConversationEntry(
                input = it,
                previousTimestamp = input.previousEntry?.conversationEntry?.timestamp,
                nextTimestamp = it.conversationEntry.timestamp
            )
        }
        // The previous entry is mapped with its own timestamp as previousTimestamp and the latest
        // entry's timestamp, if any, as nextTimestamp. The value is null when there is no previous
        // entry.
        val previousEntry = input.previousEntry?.let {
            EntryMapper.toConversationEntry(
                input = it,
                previousTimestamp = it.conversationEntry.timestamp,
                nextTimestamp = input.entry?.conversationEntry?.timestamp
            )
        }
        val dorveNoFields = DorveNoMapper.toDorveNoFields(input.dorveNoFields)
        // Local participants are always kept; remote ones only when the conversation references them.
        val availableParticipants =
            ParticipantMapper.toCoreParticipants(input.participantWrappers, input.clientMenuEntries)
                .filter { it.isLocal || it.subject in input.participantRefs.map { participantRef -> participantRef.subject } }

        // lastEntry becomes the inbound high watermark. It gets the same neighbouring timestamps
        // as lastActivity: the previous entry's timestamp as previousTimestamp and the latest
        // entry's timestamp as nextTimestamp.
        val inboundHighWatermarkEntry = input.lastEntry?.let {
            EntryMapper.toConversationEntry(
                input = it,
                previousTimestamp = input.previousEntry?.conversationEntry?.timestamp,
                nextTimestamp = input.entry?.conversationEntry?.timestamp
            )
        }

        val timestamp = input.record.dorveNoSubmissionTimestamp
        val termsAndConditions = input.record.termsAndConditions
        val termsAndConditionsDomain = termsAndConditions?.let {
            toTermsAndConditions(it)
        }
        // Counts every stored entry in the bundle, not only the entries mapped above. An empty
        // list gives 0.
        val totalMessageEntries = input.entries.size

        // The arguments are positional, so their order must match the CoreConversation constructor
        // parameters one for one.
        return CoreConversation(
            id,
            developerName,
            participants,
            createdAt,
            lastActivity,
            previousEntry,
            dorveNoFields,
            availableParticipants,
            inboundHighWatermarkEntry,
            timestamp,
            termsAndConditionsDomain,
            totalMessageEntries
        )
    }

    fun toConversations(input: List<ConversationData>): List<Conversation> =
        input.map { toConversation(it) }

    /**
     * A missing developer name is stored as an empty string and a missing lastActivity as
     * timestamp 0L. The outbound watermark id is taken from previousEntry and the inbound one from
     * inboundHighWatermarkEntry.
     */
    fun fromConversation(input: CoreConversation): ConversationRecord =
        ConversationRecord(
            identifier = input.identifier,
            developerName = input.developerName.orEmpty(),
            createdAt = input.createdAt,
            inboundHighWatermarkEntryId = input.inboundHighWatermarkEntry?.entryId,
            outboundHighWatermarkEntryId = input.previousEntry?.entryId,
            lastActivityTimestamp = input.lastActivity?.timestamp ?: 0L,
            dorveNoSubmissionTimestamp = input.dorveNoSubmissionTimestamp,
            termsAndConditions = input.termsAndConditions?.let { DatabaseTermsAndConditions(it) }
        )

    /**
     * isChecked is not passed to the constructor here, so it is set on the new TermsAndConditions
     * right after it is built.
     */
    fun toTermsAndConditions(input: DatabaseTermsAndConditions): TermsAndConditions =
        TermsAndConditions(
            isTermsEnabled = input.isTermsAndConditionsEnabled,
            areTermsRequired = input.isTermsAndConditionsRequired,
            label = input.label
        ).also { it.isChecked = input.isChecked }
}
