/*
 * Tracks which senders currently show a typing or progress indicator and emits the full list of
 * active ones with each change. Recent progress-indicator states from the client are merged with
 * locally generated expiry events. An active item stores its sender's entry and restarts a timer,
 * while an inactive item cancels the timer and drops the entry. When a timer fires, an inactive
 * copy is emitted back into the same pipeline, so entries expire even without a stop event.
 */
package app.chat

import app.color.toInactive
import app.messaging.ui.ConversationItem.TypingIndicatorItem
import app.smi.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import conversation.ConversationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class ProgressIndicatorManager(
    private val scope: CoroutineScope,
    conversationClient: ConversationClient,
) {
    /**
     * Keyed by sender subject and kept in insertion order, so the emitted list lists senders in
     * the order they first became active, and a repeat from the same sender replaces its entry in
     * place.
     */
    private val entries = linkedMapOf<String, ConversationEntry>()
    private val timeoutJobs = hashMapOf<String, Job>()
    private val events = MutableSharedFlow<TypingIndicatorItem>()

    val updates: Flow<TypingIndicatorItem> = merge(
        conversationClient.observeUpdates()
            .filterIsInstance<ConversationState.ConversationIdState.ProgressIndicator>()
            .map {
                // A stop indicator gets an empty list here, but the map step below always rebuilds
                // the list from the stored entries.
                TypingIndicatorItem(it.conversationEntry, if (it.conversationEntry.entryType != ConversationEntryType.TypingStoppedIndicator) listOf(it.conversationEntry) else emptyList())
            }
            .filter {
                DateFormatter.isRecent(it.timestamp)
            },
        events
    ).map {
        val subject = it.sender.subject
        if (it.isActive()) {
            // Restarts the timer on every active update, so a sender that keeps typing never
            // expires.
            startTimeout(it)
            entries[subject] = it
        } else {
            cancelTimeout(subject)
            entries.remove(subject)
        }
        // Copies the current entries so each emitted item holds its own snapshot of the active
        // senders.
        TypingIndicatorItem(it, entries.values.toList())
    }

    private fun cancelTimeout(subject: String) {
        timeoutJobs[subject]?.cancel()
        timeoutJobs.remove(subject)
    }

    private fun startTimeout(model: TypingIndicatorItem) {
        val subject = model.sender.subject
        cancelTimeout(subject)
        timeoutJobs[subject] = scope.launch {
            // Delay 5 seconds for typing indicator, add a 2 minute delay if progress indicator is active
            delay(if (model.isTypingIndicator()) 5000L else 120000L)
            // Feeds an inactive copy back through the merged flow, where the map step removes the
            // sender's entry.
            events.emit(model.toInactive())
        }
    }

    companion object
}
