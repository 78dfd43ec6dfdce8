/*
 * Turns the client's paged conversation entries into paged display items and places separators
 * between them, using the latest conversation result. Only successful pages are used. Each page is
 * combined with the newest conversation result, its entries are mapped, and two passes of
 * separator insertion run in order. The remaining helpers build a separator policy stamped with
 * the current time, expose a throttled client, and create a progress-indicator flow.
 */
package app.color

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.chat.ProgressIndicatorManager
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import app.smi.ConversationClient
import telletix.DateBreakPolicy
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * A new emission from either flow reruns the whole block on the latest paging data, so separators
 * reflect the current conversation.
 */
internal fun ConversationClient.conversationEntriesPagingData(
  conversationFlow: Flow<Result<Conversation>>
): Flow<PagingData<ConversationItem>> =
  conversationEntriesPaged()
    .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
    .map { it.data }
    .combine(conversationFlow) { conversationEntries, result ->
      conversationEntries
        .map {
          it.asTelleTixEntry()
        }
        // Insert the pre-chat separator, only once the conversation is available
        .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
          val conversation = result.data ?: return@insertSeparators null
          val dateBreakPolicy = conversationSeparators()

          dateBreakPolicy.createDorveNoBreak(
            before = before,
            after = after,
            conversation = conversation
          )
        }
        // Insert date breaks; each call builds a fresh policy
        .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
          conversationSeparators().applyDateBreaks(
            after as? ConversationEntryItem.NoticeItem,
            before as? ConversationEntryItem.NoticeItem,
          )

          // Both before and after can be null at the list ends, and with SOURCE_COMPLETE those
          // edge calls happen only once the source has loaded fully.
          conversationSeparators().createDateBreak(
            before = before,
            after = after,
          )
        }
    }

private fun ConversationClient.conversationSeparators() = DateBreakPolicy(
  openedTimestamp = openedTimestamp
)

/**
 * The current clock time is read on every access, so each policy is stamped with the moment it was
 * built.
 */
internal val ConversationClient.openedTimestamp: Long get() = Date().time

internal val ConversationClient.throttled get() = ThrottledConversationClient.getInstance(this)

/**
 * Each call creates a new ProgressIndicatorManager tied to the given scope.
 */
internal fun ConversationClient.progressIndicatorItem(
  scope: CoroutineScope
): Flow<(ConversationItem.TypingIndicatorItem)?> =
  ProgressIndicatorManager(scope, this).updates
