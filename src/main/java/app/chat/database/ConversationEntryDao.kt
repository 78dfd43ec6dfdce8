/*
 * Declares the contract for conversation entries: a PagingSource keyed by Int, a non-suspending
 * insert, and two suspend updates addressed by the String entry id.
 */
package app.chat.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationEntryData

import java.util.UUID

import androidx.paging.PagingSource

public abstract class ConversationEntryDao : EntityDao<ConversationEntryData> {
    public companion object

    /**
     * reads the paged list of entries for the conversationId, older or newer than the timestamp
     */
    public abstract fun readPagedList(conversationId: UUID, timestamp: Long = Long.MAX_VALUE, isOlderThanTimestamp: Boolean = true): PagingSource<Int, ClientMenuEntryData>
    /**
     * Not a suspend function, so it runs on whatever thread calls it.
     */
    public abstract fun insertEntry(entry: ConversationEntryData): Long
    /**
     * errorMessage and errorCode are both nullable, so a failure can be recorded without either
     * detail.
     */
    public abstract suspend fun markEntryFailed(entryId: String, errorMessage: String?, errorCode: Int?): Int
    public abstract suspend fun updateEntryStatus(entryId: String, entryStatus: ConversationEntryStatus): Int
}
