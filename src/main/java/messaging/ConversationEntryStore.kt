package messaging

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import kotlinx.coroutines.flow.Flow
import app.sort.SortDirection
import java.util.UUID

/**
 * This represents a ConversationEntryStore that will read, write,
 * update, or get [ConversationEntry] from persistence.
 */
public interface ConversationEntryStore {
    /**
     * This will save the [conversationEntry]. [isDirty] indicates whether this conversationEntry send/receive or have been changed in the store
     *
     * @param conversationEntry the [ConversationEntry] to be saved
     * @param isDirty that indicates whether this conversationEntry send/receive or have been changed in the store
     * @param transactionBlock allows you to do something with the stored data within a transaction for the single updated entity
     *
     * @return the id of the [ConversationEntry] after saved
     */
    public suspend fun save(conversationEntry: ConversationEntry, isDirty: Boolean = true, transactionBlock: suspend () -> Unit = {}): String

    /**
     * This will query the entries of the given [conversationId] paged by [pageSize].
     *
     * @param pageSize how many item listed in the [PagingData]
     * @param conversationId the id for the [Conversation]
     * @return a [PagingData]<[ConversationEntry]>
     */
    public fun getEntriesPaged(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: suspend (
            conversationId: UUID,
            limit: Int?,
            timestampCursor: Long?,
            direction: SortDirection
        ) -> Result<List<ConversationEntry>>
    ): Flow<Result<PagingData<ConversationEntry>>>

    /**
     * This will update the status of [ConversationEntry] with the provided [id]
     *
     * @param id the unique identifier for the [ConversationEntry]
     * @param status [ConversationEntryStatus] what this conversationEntry update to
     */
    public suspend fun updateEntryStatus(id: String, status: ConversationEntryStatus): Int

    /**
     * @param id the unique identifier for the [ConversationEntry]
     * @param status [ConversationEntryStatus] what this conversationEntry update to
     * @param transactionBlock allows you to perform subsequent writes, reads, and updates within a single transaction for the now updated entry
     */
    public suspend fun updateEntryStatusInTransaction(id: String, status: ConversationEntryStatus, transactionBlock: suspend () -> Unit): Int

    /**
     * This will update an error object for the [ConversationEntry] with the provided [id]
     *
     * @param id the id of the [ConversationEntry] to be updated
     * @param message the error message
     * @param code the code of the error
     */
    public suspend fun updateEntryError(id: String, message: String?, code: Int?): Int
}
