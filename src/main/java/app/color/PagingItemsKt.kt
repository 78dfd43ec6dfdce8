/*
 * Helpers over Compose paging items of conversation entries. Collecting a flow reports a
 * paging-state snapshot (refresh and prepend load states plus the item snapshot) to a callback.
 * Lookups by index or entry id read the current snapshot list and return null where nothing fits.
 */
package app.color

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.TelleTixPagingState
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import kotlinx.coroutines.flow.Flow

@Composable
internal fun Flow<PagingData<ConversationItem>>.collectAsLazyPagingItems(
    updateBlock: (TelleTixPagingState) -> Unit
): LazyPagingItems<ConversationItem> {
    val lazyPagingItems = collectAsLazyPagingItems()
    // Called each time the calling composable recomposes, so the callback keeps receiving the
    // latest load states and snapshot.
    updateBlock(lazyPagingItems.toPagingState())
    return lazyPagingItems
}

internal fun LazyPagingItems<ConversationItem>.toPagingState() =
    TelleTixPagingState(loadState.refresh, loadState.prepend, itemSnapshotList)

internal fun LazyPagingItems<ConversationItem>.getItemOrNull(index: Int) =
    if (index >= itemSnapshotList.size) {
        null
    } else {
        get(index)
    }

internal fun LazyPagingItems<ConversationItem>.getReadyItemOrNull(index: Int) =
    (getItemOrNull(index) as? ConversationEntryItem.NoticeItem)?.takeIf { it.isReady }

internal fun LazyPagingItems<ConversationItem>.indexOfEntry(entryId: String): Int? =
    indexOfFirst { item: ConversationItem -> item.isEntryWithId(entryId) }


/**
 * Returns the first index of an item that matches the specified predicate in the item snapshot list, or null if no item matches.
 */
internal fun LazyPagingItems<ConversationItem>.indexOfFirst(predicate: (ConversationItem) -> Boolean): Int? {
    // Null placeholders are skipped so the predicate never sees them; with snapshot [null, A, B]
    // and a predicate matching B the result is 2.
    val index = itemSnapshotList.indexOfFirst { it != null && predicate(it) }
    return if (index >= 0) index else null
}

/**
 * Checks if an [ConversationItem] item has a specific entry id
 */
private fun ConversationItem.isEntryWithId(entryId: String) =
    (this as? ConversationItem.ConversationEntryItem)?.entryId == entryId
