package app.chat.entity

import app.conversation.model.DatabaseMessageWithRelated
import app.dorveno.db.DatabaseDorveNoFieldWithChoiceList
import app.valsarex.ValsaRexRecord
import database.DatabaseEntriesWithRelated
import database.DatabaseRoutingResult
import database.DatabaseRoutingWorkResult

/** A conversation entry with its sender, message and the rows related to it. */
data class ClientMenuEntryData(
    val conversationEntry: ConversationEntryData,
    val sender: Participant2,
    val message: DatabaseMessageWithRelated?,
    val databaseEntries: List<DatabaseEntriesWithRelated>?,
    val messageEntry: DatabaseMessageWithRelated?,
    val messageEntryByIdentifier: DatabaseMessageWithRelated?,
    val routingResult: DatabaseRoutingResult?,
    val routingWorkResult: DatabaseRoutingWorkResult?,
    val streamingTokens: List<ValsaRexRecord>,
    val unknownEntry: UnknownEntry?,
)

/** A conversation with the rows its screens read: participants, pre-chat fields and entries. */
data class ConversationData(
    val record: ConversationRecord,
    val participantWrappers: List<ParticipantWrapperData>,
    val dorveNoFields: List<DatabaseDorveNoFieldWithChoiceList>,
    /** The inbound high-watermark entry. */
    val lastEntry: ClientMenuEntryData?,
    /** The outbound high-watermark entry. */
    val previousEntry: ClientMenuEntryData?,
    val participantRefs: List<ParticipantRefData>,
    /** The entry of the last activity. */
    val entry: ClientMenuEntryData?,
    val clientMenuEntries: List<ClientMenuEntryData>,
    /** The unread message entries. */
    val entries: List<ClientMenuEntryData>,
)
