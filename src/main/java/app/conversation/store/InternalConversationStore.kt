package app.conversation.store

import android.content.Context
import androidx.room.withTransaction
import app.chat.entity.DatabaseDeployment as SubscriptionKey
import app.database.entities.DatabaseChoiceListCrossRef
import app.database.entities.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import mapper.ConversationMapper
import mapper.ParticipantMapper
import mapper.DorveNoMapper
import messaging.ConversationStore
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * @param context Android Context to access Database
 * @param organizationId stored together with the developer name when a Conversation is saved
 */
internal class InternalConversationStore private constructor(
    private val context: Context,
    private val organizationId: String,
    private val developerName: String,
) : ConversationStore {
    /**
     * Instances are built only through create, since the constructor is private.
     */
    companion object {
        fun create(context: Context, organizationId: String, developerName: String) =
            InternalConversationStore(context, organizationId, developerName)
    }

    /**
     * Builds a CoreConversation from the arguments, persists it through getConversationId, then
     * replaces its stored DorveNo fields when a field list was given; returns the built object
     * rather than re-reading it from the database.
     */
    override suspend fun save(
        id: UUID,
        participants: List<CoreParticipant>,
        dorveNoFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?
    ): Conversation {
        // The submission timestamp is the current time when either dorveNoFields or
        // termsAndConditions is non-null, so terms alone with no fields still get a timestamp;
        // with both null it stays null.
        val activityTimestamp = if (dorveNoFields != null ||
            termsAndConditions != null
        ) {
            Date().time
        } else {
            null
        }
        return CoreConversation(
            identifier = id,
            developerName = developerName,
            participants = participants,
            dorveNoFields = dorveNoFields,
            termsAndConditions = termsAndConditions,
            dorveNoSubmissionTimestamp = activityTimestamp
        ).also {
            // The returned UUID is discarded; the call runs for its side effect of writing the
            // deployment, conversation, participants and cross-references in one transaction.
            getConversationId(it)
            // Runs in its own transaction after the conversation row exists; a null list leaves
            // previously stored fields untouched, while an empty list deletes them and inserts
            // nothing.
            it.dorveNoFields?.let { fields -> updateDorveNoFields(it.identifier, fields) }
        }
    }

    /**
     * Returns null when no row exists for id; otherwise the stored record is mapped to a
     * Conversation.
     */
    override suspend fun readConversation(id: UUID): Conversation? {
        return getDatabase().conversationDao().getConversation(id)
            ?.let(ConversationMapper::toConversation)
    }

    /**
     * A null olderThanTimestamp becomes Long.MAX_VALUE so the DAO's timestamp bound excludes
     * nothing; null emissions are dropped before mapping, so subscribers only ever receive lists.
     */
    override fun readListAsFlow(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): Flow<List<Conversation>> {
        return getDatabase().conversationDao()
            .readListAsFlow(
                limit,
                conversationId,
                olderThanTimestamp.orMax(),
                orderByActivityDescending = sortedByActivityDescending
            )
            .filterNotNull()
            .map { records ->
                ConversationMapper.toConversations(records)
            }
    }

    /**
     * Reads a list of Conversations
     */
    override suspend fun readList(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): List<Conversation> {
        // Same query as readListAsFlow but read once, with the same Long.MAX_VALUE default for a
        // missing timestamp.
        return getDatabase().conversationDao()
            .readList(
                limit,
                conversationId,
                olderThanTimestamp.orMax(),
                orderByActivityDescending = sortedByActivityDescending
            )
            .let(ConversationMapper::toConversations)
    }

    /**
     * Inside one transaction the inbound watermark is moved to entryId and then transactionBlock
     * runs, so if the block throws, the watermark update is rolled back with it; the result is the
     * value returned by updateInboundWatermark.
     */
    override suspend fun updateEntry(
        id: UUID,
        entryId: String,
        transactionBlock: suspend () -> Unit
    ): Int {
        return getDatabase().withTransaction {
            val updateTransactionCount = getDatabase().conversationDao().updateInboundWatermark(
                ConversationInboundHighWatermarkUpdate(
                    id,
                    entryId
                )
            )
            transactionBlock?.invoke()
            updateTransactionCount
        }
    }

    override suspend fun updateLastActivityTimestamp(
        conversationId: UUID,
        conversationEntry: CoreConversationEntry,
        participantCallback: (suspend () -> Unit)?
    ): Int {
        // Entries without a transcripted timestamp return 0 at once, without touching the database
        // or running participantCallback.
        val timeStamp = conversationEntry.transcriptedTimestamp?.toLong()
        if (timeStamp == null) {
            return 0
        }

        // Only message and participant-change payloads are counted; any other payload type returns
        // 0 and skips participantCallback.
        when (conversationEntry.entryPayload) {
            is EntryPayload.MessagePayload,
            is EntryPayload.ParticipantChangedPayload -> {
                // Counting entries since timeStamp and running participantCallback share one
                // transaction, so a throwing callback aborts it and no count is returned.
                return getDatabase().withTransaction {
                    val entryCount = getDatabase().conversationDao().countEntriesSince(
                        conversationId,
                        timeStamp
                    )
                    participantCallback?.invoke()
                    entryCount
                }
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Mirror of updateEntry for the outbound watermark: the watermark update and transactionBlock
     * commit or roll back together.
     */
    override suspend fun deleteEntry(
        id: UUID,
        entryId: String,
        transactionBlock: suspend () -> Unit
    ): Int {
        return getDatabase().withTransaction {
            val updateTransactionCount = getDatabase().conversationDao().updateOutboundWatermark(
                ConversationOutboundHighWatermarkUpdate(
                    id,
                    entryId
                )
            )
            transactionBlock?.invoke()
            updateTransactionCount
        }
    }

    /**
     * Returns the [CoreDatabase] instance for the context
     */
    fun getDatabase(): CoreDatabase {
        // Each call asks CoreDatabase for its instance from the stored context; this class keeps
        // no reference of its own.
        return CoreDatabase.getInstance(context)
    }

    fun getOrganizationId(): String {
        return organizationId
    }

    /**
     * @param result to be stored
     * @return The identifier of the stored Conversation
     */
    override suspend fun getConversationId(result: Conversation): UUID {
        // The cast requires a CoreConversation; any other Conversation implementation throws
        // ClassCastException inside the transaction before anything is written.
        return getDatabase().withTransaction {
            val conversation = result as CoreConversation

            // Look up an already stored record so it can be merged into the updated one.
            val existingConversationEntity =
                getDatabase().conversationDao().getConversation(conversation.identifier)?.record

            // A SubscriptionKey pairing the conversation's developer name (orEmpty when null) with
            // this store's organizationId is inserted before the conversation row.
            getDatabase().deploymentDao().insert(
                SubscriptionKey(
                    developerName = conversation.developerName.orEmpty(),
                    organizationId = getOrganizationId()
                )
            )

            // When a row already exists, mergeWith combines the new entity with it and a null
            // result falls back to the new entity; with no prior row the new entity is inserted
            // directly.
            val updatedConversation =
                ConversationMapper.fromConversation(conversation).let { newConversationEntity ->
                    if (existingConversationEntity != null) {
                        newConversationEntity.mergeWith(existingConversationEntity)
                            ?: newConversationEntity
                    } else {
                        newConversationEntity
                    }
                }
            getDatabase().conversationDao().insert(updatedConversation)

            // Insert participants and their cross-references
            val participantEntities =
                ParticipantMapper.fromParticipants(conversation.participants)
            // Participants are written before the cross-reference rows that refer to them by
            // subject.
            getDatabase().participantDao().insertAll(participantEntities)

            // One cross-reference per participant links conversation.identifier to that
            // participant's subject; an empty participant list writes none.
            getDatabase().conversationParticipantCrossRefDao().insertAll(
                participantEntities.map {
                    DatabaseConversationParticipantCrossRef(
                        identifier = conversation.identifier,
                        subject = it.subject
                    )
                }
            )

            // The transaction yields the identifier of the conversation passed in.
            conversation.identifier
        }
    }

    /**
     * Maps a missing upper bound to Long.MAX_VALUE; for example null becomes 9223372036854775807
     * while 42 stays 42.
     */
    private fun Long?.orMax(): Long {
        return this ?: Long.MAX_VALUE
    }

    /**
     * Replaces rather than merges: every stored field for conversationId is deleted before the new
     * list is inserted, within one transaction so readers never see a partial set.
     */
    private suspend fun updateDorveNoFields(conversationId: UUID, dorveNoFields: List<PreChatField>) {
        getDatabase().withTransaction {
            getDatabase().dorveNoFieldDao().deleteByConversationId(conversationId)
            getDatabase().dorveNoFieldDao().insertAll(
                DorveNoMapper.toDatabaseDorveNoFields(dorveNoFields, conversationId)
            )

            // Only ChoiceListField entries get extra rows: a cross-reference from the field name
            // to its choice list id, plus the list's values keyed by that id and the conversation.
            dorveNoFields.filterIsInstance<ChoiceListField>().forEach { choiceListField ->
                val choiceList = choiceListField.choiceList

                getDatabase().choiceListCrossRefDao().insert(
                    DatabaseChoiceListCrossRef(choiceListField.name, choiceList.choiceListId, conversationId)
                )

                getDatabase().choiceListValueDao().insertAll(
                    DorveNoMapper.toChoiceListValueEntities(
                        choiceList.values,
                        choiceList.choiceListId,
                        conversationId
                    )
                )
            }
        }
    }

    /**
     * Queries one record for id with no timestamp bound and emits its last entry's timestamp each
     * time the DAO flow emits, or null when the record or its last entry is absent.
     */
    override fun observeConversationActivity(id: UUID): Flow<Long?> {
        return getDatabase().conversationDao().readListAsFlow(
            limit = 1,
            conversationId = id,
            timestamp = Long.MAX_VALUE
        ).map { it.firstOrNull()?.lastEntry?.conversationEntry?.timestamp }
    }

    /**
     * One-shot counterpart of observeConversationActivity: the stored last entry's timestamp, or
     * null when the conversation or entry is missing.
     */
    override suspend fun getLastActivityTimestamp(id: UUID): Long? {
        val conversation = getDatabase().conversationDao().getConversation(id)
        return conversation?.lastEntry?.conversationEntry?.timestamp
    }

    /**
     * Same single-record query as observeConversationActivity, but each emission carries the
     * timestamp of the record's previousEntry instead of lastEntry, null when either is absent.
     */
    override fun observeLastActivityTimestamp(id: UUID): Flow<Long?> {
        return getDatabase().conversationDao().readListAsFlow(
            limit = 1,
            conversationId = id,
            timestamp = Long.MAX_VALUE
        ).map { entities ->
            entities.firstOrNull()?.previousEntry?.conversationEntry?.timestamp
        }
    }
}
