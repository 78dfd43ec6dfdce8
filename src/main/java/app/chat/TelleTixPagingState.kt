/*
 * Holds the refresh and prepend load states and the latest item snapshot of a paged conversation
 * list. It also offers lookups over that snapshot. Every lookup returns null when no snapshot is
 * present.
 */
package app.chat

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError

data class TelleTixPagingState(
    val refreshState: LoadState = LoadState.NotLoading(false),
    val prependState: LoadState = LoadState.NotLoading(false),
    val itemSnapshotList: ItemSnapshotList<ConversationItem>? = null,
) {
    fun findEntryById(entryId: String): ConversationItem.ConversationEntryItem? {
        // Returns the first entry item whose entryId matches. The cast only affects null, since
        // the predicate already checks the type.
        return itemSnapshotList?.firstOrNull {
            it is ConversationItem.ConversationEntryItem && it.entryId == entryId
        } as ConversationItem.ConversationEntryItem?
    }

    fun findRetryableEntry(): ConversationEntryItem.NoticeItem? {
        val items = itemSnapshotList ?: return null
        val retryableItem =
            items.indexOfFirst { it is ConversationEntryItem.NoticeItem && it.isRetryable() }
        // indexOfFirst gives the earliest retryable expectation failure. A notice is returned only
        // when this index equals that of the first retryable notice. For example, indices 2 and 5
        // give null, and -1 from both gives null.
        val lastFailedItem = items.indexOfFirst {
            it is ConversationEntryItem.NoticeItem &&
                it.isRetryable() &&
                it.error is NetworkError.ExpectationFailedError
        }
        // The first retryable notice only counts if it is also the first expectation failure
        val nonRetryableItem = retryableItem.takeIf { it != -1 && lastFailedItem == retryableItem }
            ?: return null
        return items.getOrNull(nonRetryableItem) as ConversationEntryItem.NoticeItem?
    }

    fun hasRetryableEntry(): Boolean {
        return findRetryableEntry() != null
    }
}
