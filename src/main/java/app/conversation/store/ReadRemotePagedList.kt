/*
 * Serves a conversation's entries as paged data read from the local database, while a remote
 * mediator fetches more pages through the supplied loader and saves each fetched entry into the
 * store. The paged flow is cached in a scope tied to the caller's coroutine, then combined with
 * two observed conversation streams so that every entry is converted with the latest timestamp and
 * activity values. Results reach the collector as successes, or as one error if the upstream flow
 * fails.
 */
package app.conversation.store

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import java.util.UUID
import app.sort.SortDirection

/**
 * Turns the remote conversation entries into a paged flow of entries, combined with the conversation's timestamps.
 */
internal class ReadRemotePagedList(
    private val store: InternalConversationEntryStore,
    private val conversationId: UUID,
    private val loadPage: suspend (UUID, Int, Long, SortDirection) -> Result<List<ConversationEntry>>,
    private val pageSize: Int
) {
    @OptIn(ExperimentalPagingApi::class)
    suspend fun invoke(collector: FlowCollector<Result<PagingData<ConversationEntry>>>) {
        // The scope inherits the collector's coroutine context, so the cached paging data is
        // cancelled when the collecting coroutine is cancelled.
        val mediatorScope = CoroutineScope(coroutineContext)
        // Remote pages are written to the store one entry at a time; the database-backed paging
        // source then picks them up and emits them.
        val remoteMediator = ConversationEntryRemoteMediator(
            conversationId = conversationId,
            getConversationEntries = loadPage,
            saveConversationEntries = { conversationEntries ->
                conversationEntries.forEach { conversationEntry ->
                    store.saveEntry(conversationEntry, false)
                }
            }
        )
        // With a page size of 20, for example, the first load asks for 60 items and the next page
        // is fetched once 40 unread items remain.
        val pager = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize * 2,
                enablePlaceholders = true,
                initialLoadSize = pageSize * 3
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                store.database.conversationEntryDao().readPagedList(conversationId)
            }
        ).flow
        // Caching keeps the loaded pages in the scope, so the repeated emissions that combine
        // produces reuse one paging stream instead of starting a new load each time.
        val cachedPagingState = pager.cachedIn(mediatorScope)
        // combine re-emits whenever any of the three flows changes, so a timestamp or activity
        // update re-maps the current page without reloading it.
        collector.emitAll(
            combine(
                cachedPagingState,
                store.conversationStore.observeLastActivityTimestamp(conversationId),
                store.conversationStore.observeConversationActivity(conversationId)
            ) { pagingData, lastTimestampEntries, lastActivityEntry ->
                Result.Success(pagingData.map { conversationEntry ->
                    store.convertEntry(conversationEntry, lastTimestampEntries, lastActivityEntry)
                }) as Result<PagingData<ConversationEntry>>
            }
                .catch {
                    // The failure is wrapped with its original message and cause and sent as one
                    // final error, after which the flow completes.
                    emit(Result.Error(Exception(it.message, it)))
                })
    }
}
