/*
 * Backs a conversation screen with client-menu options, message search and recent searches, all
 * built as state flows in viewModelScope. Conversation and paged-item flows come in through the
 * constructor, and replies and navigation go out through callback lambdas. Search results are
 * recomputed whenever the query or the page snapshot changes.
 */
package app.galtavo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.TelleTixPagingState
import app.chat.RecentQueries
import app.color.rawText
import app.color.EMPTY_STRING
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GaltaVoViewModel(
    conversation: Flow<Result<Conversation>>,
    pagedItems: Flow<TelleTixPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (TelleTixDestination) -> Unit,
    private val recentSearchHistory: RecentQueries = RecentQueries.getInstance(Unit)
) : ViewModel() {

    /**
     * Starts collecting on the first subscriber and stays active until the scope is cleared; it
     * holds an empty list until the history first emits.
     */
    val recentSearches: StateFlow<List<String>> =
        recentSearchHistory.queries.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * Only successful conversation results update this list, so a failure keeps the previous menu;
     * participants without a client menu add nothing.
     */
    val participantMenuItems: StateFlow<List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>> =
        conversation
            .successFlows()
            .map { conv ->
                conv.data.activeParticipants.flatMap { participant -> participant.clientMenu?.optionItems ?: emptyList() }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = emptyList(),
            )

    /**
     * Starts empty, and every string contains the empty string, so all matching messages show
     * until a query is typed.
     */
    private val searchQueryState = MutableStateFlow(String.EMPTY_STRING)
    val searchQuery: StateFlow<String> = searchQueryState.asStateFlow()

    // Non-system chat messages whose text contains the query, ignoring case
    val searchResults: StateFlow<List<ConversationItem.ConversationEntryItem>> =
        combine(searchQuery, pagedItems) { query, feedData ->
            val results = (feedData.itemSnapshotList?.items ?: emptyList())
                .filterIsInstance<ConversationEntryItem.NoticeItem>()
                .filter { it.contentType == "Message" }
                .filterNot { it.sender.roleType == ParticipantRoleType.System }
                .filter {results -> results.rawText()?.contains(query, ignoreCase = true) == true}
            // A snapshot without an item list and entries whose raw text is null both end up as no
            // results here.
            results
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    fun setSearchQuery(query: String) {
        searchQueryState.value = query
    }

    fun removeRecentSearch(index: Int) {
        recentSearchHistory.removeQuery(index)
    }

    fun onOptionSelected(optionItem: OptionItem) {
        sendReply(optionItem)
        // Navigates with a null argument, where onSearchResultClick passes the chosen entry's id.
        onNavigate(TelleTixDestination.TelleTix(null))
    }

    fun onSearchResultClick(entry: ConversationItem.ConversationEntryItem) {
        // Saves the query as typed at click time, not the text of the clicked entry.
        recentSearchHistory.addQuery(searchQuery.value)
        onNavigate(TelleTixDestination.TelleTix(entry.entryId))
    }

    private fun Flow<Result<Conversation>>.successFlows(): Flow<Result.Success<Conversation>> {
        // The type argument is inferred from the return type; at run time only the Success class
        // is checked, not its Conversation payload.
        return filterIsInstance()
    }

    companion object
}
