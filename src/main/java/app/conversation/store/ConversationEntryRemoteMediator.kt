/*
 * Feeds a Paging 3 pager by fetching conversation entries for one conversation from a supplied
 * function and passing them to a supplied save function, rather than returning items directly.
 * load picks a timestamp cursor from the pages already loaded, chooses a page size and delegates
 * to queryEntries, which maps the fetch result to a MediatorResult. The cursor comes from the
 * first or last entry whose isDirty is false, and the sort direction depends on the load type. No
 * data is returned from here, so saved entries reach the pager through its own paging source.
 */
package app.conversation.store

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.sort.SortDirection
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.chat.entity.ClientMenuEntryData
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (UUID, Int, Long?, SortDirection) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (List<ConversationEntry>) -> Unit,
) : RemoteMediator<Int, ClientMenuEntryData>() {
    private val logger = Logger.getLogger(TAG)

    /**
     * Skipping the initial refresh means no fetch runs when paging starts; a REFRESH load happens
     * only when the pager is later refreshed or invalidated.
     */
    override suspend fun initialize() = RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ClientMenuEntryData>,
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        // REFRESH passes no cursor. PREPEND and APPEND use the timestamp of the first or last
        // clean entry, and get null when nothing is loaded or every loaded entry is dirty.
        val timestamp =
            when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> findFirstEntry(state.pages)?.conversationEntry?.timestamp
                LoadType.APPEND -> findLastEntry(state.pages)?.conversationEntry?.timestamp
            }
        // With initialLoadSize 60 and pageSize 20, for example, REFRESH asks for 60 entries and
        // each APPEND or PREPEND asks for 20.
        val limit = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize

        return queryEntries(timestamp, limit, loadType)
    }

    // First loaded item, across all pages, that is not a placeholder
    private fun findFirstEntry(pages: List<PagingSource.LoadResult.Page<Int, ClientMenuEntryData>>) =
        pages.firstNotNullOfOrNull { page -> page.data.firstOrNull() { it.conversationEntry.isDirty == false } }

    // Last loaded item, across all pages, that is not a placeholder
    private fun findLastEntry(pages: List<PagingSource.LoadResult.Page<Int, ClientMenuEntryData>>) =
        pages.findLast { page -> page.data.findLast { it.conversationEntry.isDirty == false } != null }?.data?.findLast { it.conversationEntry.isDirty == false }

    /**
     * APPEND and REFRESH query in descending order, and PREPEND in ascending order.
     */
    private fun toSortDirection(loadType: LoadType) =
        when (loadType) {
            LoadType.APPEND, LoadType.REFRESH -> SortDirection.Descending
            LoadType.PREPEND -> SortDirection.Ascending
        }

    private suspend fun queryEntries(
        timestamp: Long?,
        limit: Int,
        loadType: LoadType,
    ): MediatorResult =
        try {
            val direction = toSortDirection(loadType)
            logger.log(
                Level.INFO,
                "Querying entries - " +
                    "conversationId: $conversationId | " +
                    "timestamp: $timestamp | " +
                    "direction $direction",
            )

            // Success saves the entries and leaves pagination open, and Empty is the only case
            // that ends it. Errors and unrecognized results become MediatorResult.Error.
            when (val response = getConversationEntries(conversationId, limit, timestamp, direction)) {
                is Result.Success -> {
                    logger.log(
                        Level.INFO,
                        "Query Success response: entries found - ${response.data.size} | " +
                            "start: ${response.data.first().timestamp} | " +
                            "end: ${response.data.last().timestamp}",
                    )
                    saveConversationEntries(response.data)
                    MediatorResult.Success(endOfPaginationReached = false)
                }
                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${response.exception.message}")
                    MediatorResult.Error(response.exception)
                }
                else -> {
                    val exception = Exception("Query unknown response")
                    logger.log(Level.WARNING, exception.message)
                    MediatorResult.Error(exception)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the fetch, the save or the logging are reported as
            // MediatorResult.Error instead of propagating out of load.
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            MediatorResult.Error(e)
        }

    companion object {
        private val TAG = ConversationEntryRemoteMediator::class.java.name
    }
}
