package messaging

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * This represents a ConversationStore that will read, write,
 * update, or get [Conversation] from cache.
 */
public interface ConversationStore {
    /**
     * This will save the [conversationId].
     * You may optionally provide [CoreParticipant]s, [PreChatField]s[], or a
     * [TermsAndConditions].
     *
     * @param conversationId the id for the [Conversation] to be saved.
     * @param participants the [CoreParticipant] of the [Conversation]
     * @param dorveNoFields the [PreChatField]s[] of the [Conversation]
     * @param termsAndConditions the [TermsAndConditions] of the [Conversation]
     * @return the saved [Conversation]
     */
    public suspend fun save(conversationId: UUID, participants: List<CoreParticipant> = emptyList(), dorveNoFields: List<PreChatField>? = null, termsAndConditions: TermsAndConditions? = null): Conversation

    /**
     * This will query the [conversationId].
     *
     * @param conversationId the id for the [Conversation] to be queried
     * @return the queried [Conversation]
     */
    public suspend fun readConversation(conversationId: UUID): Conversation?

    /**
     * @param conversation the [Conversation] to get the id of
     * @return the id of the [Conversation]
     */
    public suspend fun getConversationId(conversation: Conversation): UUID

    /**
     * transactionBlock is required here, unlike the optional, nullable block of
     * updateLastActivityTimestamp.
     */
    public suspend fun updateEntry(conversationId: UUID, entryId: String, transactionBlock: suspend () -> Unit): Int

    /**
     * Passing null for transactionBlock is allowed and is the default, so callers may update the
     * timestamp alone.
     */
    public suspend fun updateLastActivityTimestamp(conversationId: UUID, conversationEntry: CoreConversationEntry, transactionBlock: (suspend () -> Unit)? = null): Int

    /**
     * Like updateEntry, this requires a transactionBlock; pass an empty lambda when nothing else
     * must run.
     */
    public suspend fun deleteEntry(conversationId: UUID, entryId: String, transactionBlock: suspend () -> Unit): Int

    /**
     * The result is nullable, so callers must handle a conversation with no stored timestamp.
     */
    public suspend fun getLastActivityTimestamp(conversationId: UUID): Long?

    public fun observeLastActivityTimestamp(conversationId: UUID): Flow<Long?>

    public fun observeConversationActivity(conversationId: UUID): Flow<Long?>

    /**
     * limit is the only required argument; the filters default to null and activity sorting to
     * false.
     */
    public suspend fun readList(limit: Int, conversationId: UUID? = null, olderThanTimestamp: Long? = null, sortedByActivityDescending: Boolean = false): List<Conversation>

    /**
     * Flow counterpart of readList, taking the same parameters with the same defaults.
     */
    public fun readListAsFlow(limit: Int, conversationId: UUID? = null, olderThanTimestamp: Long? = null, sortedByActivityDescending: Boolean = false): Flow<List<Conversation>>
}
