/*
 * Renders a conversation feed as a bottom-anchored, reversed lazy list of paged conversation
 * items, with a typing-indicator row below the entries and a date break above them. TelleTix owns
 * the list state and three effects that move the list: one on focus changes, one that follows new
 * content, and one that scrolls to a highlighted entry after loading. Each row goes first through
 * OverridableEntryContainer, which lets the host's view components wrap it. EntryContainer then
 * picks a renderer by the item's type. A remembered EntryFocusState is shared with entry renderers
 * through LocalChatConfig.
 */
package telletix.component

import actionbutton.ViewComponentsLocal
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.launch
import app.messaging.ui.ConversationItem
import app.messaging.ui.ConversationItem.ConversationEntryItem
import app.messaging.ui.ConversationItem.DateBreakItem
import app.messaging.ui.ConversationItem.TypingIndicatorItem
import app.messaging.ui.R
import app.messaging.ui2.ConversationEntryItem as InternalEntryItem
import ui.telletix.entry.ProgressIndicatorEntry
import app.chat.NetworkIndicatorManager
import app.color.asInternalModel
import app.color.firstFullyVisibleItemIndex
import app.color.getReadyItemOrNull
import app.color.isScrolledBack
import app.color.scrollToEntry
import app.color.scrollToTop
import app.color.scrollToTopIfRefreshing
import app.theme.Spacing
import app.attachment.EntryFocusState
import app.attachment.LocalChatConfig
import app.loading.composedEntryPlaceholder
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination

/**
 * Wraps one row. Placement changes animate with a stiff spring and fades are turned off. The
 * merged semantics node takes the item's timestamp as its traversal index, so screen readers order
 * rows by timestamp. A null item, such as a page placeholder, gets neither a traversal index nor
 * the host override.
 */
@Composable
private fun OverridableEntryContainer(
    scope: LazyItemScope,
    item: ConversationItem?,
    content: @Composable (() -> Unit)
) {
    val chatViewComponents = ViewComponentsLocal.current
    val timestamp = item?.timestamp?.toFloat()
    Box(modifier = with(scope) {
        Modifier
            .fillMaxWidth()
            .animateItem(
                fadeInSpec = null,
                placementSpec = spring(stiffness = 1500f),
                fadeOutSpec = null
            )
    }
        .semantics(true) {
            timestamp?.also {
                traversalIndex = it
            }
        }) {
        // Lets the host application override how an entry is shown.
        if (item != null) {
            chatViewComponents.TelleTixEntryView(item) { content() }
        } else {
            content()
        }
    }
}

@Composable
internal fun ColumnScope.TelleTix(
    timestampItem: Long,
    pagingItems: LazyPagingItems<ConversationItem>,
    progressIndicator: TypingIndicatorItem?,
    unreadEntries: Int,
    networkIndicatorState: NetworkIndicatorManager.ConnectionState,
    networkInteractable: Boolean,
    highlightEntry: String?,
    focussedEntry: ConversationItem?,
    showProgressIndicator: Boolean,
    onRead: (item: ConversationEntryItem) -> Unit,
    onRetry: (item: ConversationEntryItem) -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
    onSelection: (selected: OptionItem) -> Unit
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val isScrollToEnd by remember {
        derivedStateOf {
            listState.isScrolledBack()
        }
    }
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    val readAnchor by remember {
        derivedStateOf {
            listState.firstFullyVisibleItemIndex()
        }
    }
    // itemSnapshotList.items holds only loaded items, so placeholders are skipped. The last loaded
    // item supplies the timestamp for the top date break, and timestampItem is used while nothing
    // is loaded.
    val loadedEntry = pagingItems.itemSnapshotList.items.lastOrNull()
    val timeStampEntry = DateBreakItem(loadedEntry?.timestamp ?: timestampItem)
    var currentFocussedKeyId by remember { mutableStateOf<String?>(null) }
    // Remembered without keys, so only the first highlightEntry is used; later values passed to
    // TelleTix do not replace this focus state.
    val readMoreId by remember { mutableStateOf(EntryFocusState(highlightEntry)) }
    // This runs in the composition body, so onRead fires on every recomposition while the list is
    // idle and the anchor resolves to a ready item. Callers must accept repeated calls for the
    // same entry. While a scroll is in progress, nothing is reported.
    if (!isScrolling) {
        pagingItems.getReadyItemOrNull(readAnchor)?.also {
            onRead(it)
        }
    }

    // Scrolls back to the newest entry whenever another entry gets the focus.
    LaunchedEffect(focussedEntry?.keyId) {
        // Because currentFocussedKeyId starts null, the first launch always scrolls to index 0,
        // which is the bottom of the reversed list. After that, this check only skips a relaunch
        // whose key matches the one already recorded.
        if (currentFocussedKeyId != null && focussedEntry?.keyId == currentFocussedKeyId) return@LaunchedEffect
        currentFocussedKeyId = focussedEntry?.keyId
        listState.scrollToTop()
    }

    // Follows new entries unless the user has scrolled back.
    val refreshState = pagingItems.loadState.source.refresh
    LaunchedEffect(refreshState, progressIndicator?.isActive(), isScrollToEnd) {
        // The load state is read inside the effect, so the predicate sees it as it is when the
        // effect runs. For example, when isScrolledBack reports true, nothing scrolls even while
        // the typing indicator is active. Otherwise, an active indicator or a finished refresh
        // lets the list scroll.
        val isNotLoading = pagingItems.loadState.source.refresh is LoadState.NotLoading
        listState.scrollToTopIfRefreshing(pagingItems) {
            !isScrollToEnd && (progressIndicator?.isActive() == true || isNotLoading)
        }
    }

    // Once loading has finished, scrolls a single time to the requested entry.
    LaunchedEffect(refreshState) {
        // Keyed only on refreshState, so this check runs again on every refresh transition. The
        // hasScrolled flag of the remembered focus state, not the effect key, decides whether it
        // acts.
        if (pagingItems.loadState.source.refresh is LoadState.NotLoading && !readMoreId.hasScrolled) {
            listState.scrollToEntry(readMoreId.entryId, pagingItems)
            // Sets the request on the same EntryFocusState that entries read through
            // LocalChatConfig.
            readMoreId.setFocusRequested(true)
        }
    }

    val telleTixDescription = stringResource(R.string.smi_chat_feed_accessibility)
    // Fills the height left over in the parent column. BottomCenter alignment places the
    // scroll-to-bottom button over the lower edge of the feed.
    Box(
        Modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            ServiceUnavailableBanner(networkIndicatorState, networkInteractable)
            // reverseLayout puts index 0 at the bottom. The typing-indicator row comes first, then
            // paging items from index 0 upward, then the date break at the top. The pane title and
            // traversal group make accessibility treat the feed as one region, whose children
            // follow the per-row traversal indexes.
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.MediumSpacing.spacing16)
                    .semantics {
                        paneTitle = telleTixDescription
                        isTraversalGroup = true
                    }, listState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(Spacing.zeroSpacing)
            ) {
                // The constant key keeps this row present and stable even when progressIndicator
                // is null. In that case ProgressIndicatorEntry receives the null together with
                // showProgressIndicator.
                item(key = "typingIndicator") {
                    OverridableEntryContainer(this, progressIndicator) {
                        ProgressIndicatorEntry(progressIndicator, showProgressIndicator)
                    }
                }
                items(count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId },
                    contentType = pagingItems.itemContentType { it.contentType }) { index ->
                    val entry = pagingItems[index]
                    OverridableEntryContainer(
                        this,
                        entry
                    ) {
                        EntryContainer(
                            entry,
                            onNavigate, readMoreId,
                            onRetry, onSelection)
                    }
                }
                item(key = timeStampEntry.keyId) {
                    OverridableEntryContainer(this, timeStampEntry) {
                        // The no-op lambda gives the date break no navigation target.
                        SyntheticEntryContainer(timeStampEntry, {})
                    }
                }
            }
        }
        // Scrolling is a suspend call, so it runs in the composition's scope and is cancelled when
        // TelleTix leaves the composition.
        ScrollToBottomButton(isScrollToEnd, unreadEntries) {
            coroutineScope.launch {
                listState.scrollToTop()
            }
        }
    }
}

@Composable
private fun EntryContainer(
    item: ConversationItem?,
    onNavigate: (TelleTixDestination) -> Unit,
    focusedEntry: EntryFocusState,
    onRetry: (item: ConversationEntryItem) -> Unit,
    onSelection: (selected: OptionItem) -> Unit
) {
    // A null item is a paging placeholder and gets the loading placeholder instead of content.
    if (item != null) {
        Box {
            when (item) {
                is ConversationItem.DorveNoReceiptItem -> SyntheticEntryContainer(item, onNavigate)

                is ConversationEntryItem -> {
                    // Makes the focus state available to every composable the entry renders.
                    CompositionLocalProvider(LocalChatConfig provides focusedEntry) {
                        when (val model = item.asInternalModel()) {
                            is InternalEntryItem.MessageItem -> AutomatedEntryContainer(model)
                            is InternalEntryItem.NoticeItem ->
                                ComposedEntryContainer(model, onRetry, onNavigate, onSelection)

                            is InternalEntryItem.TypingItem -> Unit
                        }
                    }
                }

                is ConversationItem.DateBreakItem -> SyntheticEntryContainer(item, onNavigate)

                is ConversationItem.TypingIndicatorItem,
                is ConversationItem.ConversationEntryGroup -> Unit
            }
        }
    } else {
        composedEntryPlaceholder()
    }
}
