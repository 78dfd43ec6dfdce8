package app.chat.entity

import chat.dorveno.database.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import device.info.ClientVersionInfo
import device.info.RegistrationState
import java.util.UUID

/*
 * Rows of the messaging store's conversations, entries and participants (tables DatabaseConversation,
 * DatabaseConversationEntry, DatabaseParticipant, DatabaseUnknownEntry, DatabaseNotificationToken, ...),
 * with the columns that their DAOs bind and read.
 */

data class ConversationRecord(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long?,
    val inboundHighWatermarkEntryId: String?,
    val outboundHighWatermarkEntryId: String?,
    val lastActivityTimestamp: Long,
    val dorveNoSubmissionTimestamp: Long?,
    val termsAndConditions: DatabaseTermsAndConditions?,
) {
    /**
     * This record with what [stored] (the row already kept for the same conversation) holds where this one has nothing,
     * and the later of the two activity timestamps; null when [stored] is another conversation's.
     */
    fun mergeWith(stored: ConversationRecord): ConversationRecord? =
        if (stored.identifier != identifier) null else copy(
            createdAt = createdAt ?: stored.createdAt,
            inboundHighWatermarkEntryId = inboundHighWatermarkEntryId ?: stored.inboundHighWatermarkEntryId,
            outboundHighWatermarkEntryId = outboundHighWatermarkEntryId ?: stored.outboundHighWatermarkEntryId,
            lastActivityTimestamp = maxOf(lastActivityTimestamp, stored.lastActivityTimestamp),
            dorveNoSubmissionTimestamp = dorveNoSubmissionTimestamp ?: stored.dorveNoSubmissionTimestamp,
            termsAndConditions = termsAndConditions ?: stored.termsAndConditions,
        )
}

data class ConversationEntryError(val errorMessage: String?, val errorCode: Int?)

data class ConversationEntryData(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus,
    val error: ConversationEntryError?,
    val entryId: String,
    val isDirty: Boolean,
)

data class Participant2(
    val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    val displayName: String,
)

data class ParticipantWrapperData(val participant: Participant2)

/** A participant that takes part in a conversation, from the entry `entryId`. */
data class ParticipantRefData(val conversationId: UUID, val subject: String, val entryId: String)

data class UnknownEntry(val id: String, val parentEntryId: String)

/** The device's push token row (always id 1). */
data class ConversationRecord2(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String? = ClientVersionInfo.version,
    val status: RegistrationState = RegistrationState.Unregistered,
    val capabilitiesVersion: String = ClientVersionInfo.capabilitiesVersion,
    val id: Long = 1,
)

/** A deployment (developer name and organization) that the messaging client has used. */
data class DatabaseDeployment(val developerName: String, val organizationId: String)
