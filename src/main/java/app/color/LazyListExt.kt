/*
 * Scroll helpers for LazyListState, some tied to paged conversation lists.
 */
package app.color

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.messaging.ui.ConversationItem

fun LazyListState.firstFullyVisibleItemIndex(): Int {
    // A nonzero offset means the first item is partly scrolled off, so the next index is used,
    // clamped to the list; index 3 with offset 12 in 10 items gives 4, and an empty list gives 0.
    return if (firstVisibleItemScrollOffset == 0) firstVisibleItemIndex
    else (firstVisibleItemIndex + 1).coerceAtMost(layoutInfo.totalItemsCount.minus(1)).coerceAtLeast(0)
}

fun LazyListState.isScrolledBack(): Boolean {
    return firstFullyVisibleItemIndex() >= 5
}

suspend fun LazyListState.scrollToTopIfRefreshing(pagingItems: LazyPagingItems<ConversationItem>, predicate: () -> Boolean) {
    val isRefreshing = pagingItems.loadState.source.refresh is LoadState.Loading

    if (predicate() && isRefreshing) scrollToTop()
}

suspend fun LazyListState.scrollToTop() {
    if (canScrollBackward) scrollToItem(0)
}

suspend fun LazyListState.scrollToEntry(entryId: String?, pagingItems: LazyPagingItems<ConversationItem>) {
    // A null entryId, or a null index from indexOfEntry, falls through to scrollToTop.
    entryId?.let { pagingItems.indexOfEntry(it) }?.let { index ->
        scrollToItem(index)
    } ?: scrollToTop()

}
