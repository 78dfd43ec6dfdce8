package ui.telletix.entry

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

@Composable
fun StreamingTextEntry(
    state: StreamingTextState,
    entryId: String,
    textIdentifiers: CitationContent? = null
) {
    // The entry appears at once but collapses over 1000 ms when targetState turns false, which
    // happens when the text becomes null or blank.
    AnimatedVisibility(
        visibleState = state.transitionState,
        enter = EnterTransition.None,
        exit = shrinkVertically(animationSpec = tween(durationMillis = 1000))
    ) {
        var streamedText = state.getStreamedText()

        textEntry(
            isOutbound = false,
            entryId = entryId,
            text = streamedText,
            citation = textIdentifiers,
            contentDescription = state.getText()
        )
    }
}

/**
 * Checks if a given state should be visible.
 *
 * If this is null, operating under the assumption that its not a streaming set of tokens.
 */
fun StreamingTextState?.isVisible(): Boolean {
    // A null state means a non-streaming entry, which is always shown; a streaming entry counts as
    // visible until its exit animation has finished.
    return this == null
            || (!this.transitionState.isIdle || this.transitionState.currentState)
}

/**
 * If this ConversationEntry is a streaming or text entry, remember a [StreamingTextState] for it,
 * keyed by the entry's identifier, and update it from the entry. Returns null for other entries.
 *
 * @param entry The non-nullable [ConversationEntryItem.NoticeItem].
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun rememberStreamingTextState(entry: ConversationEntryItem.NoticeItem): StreamingTextState? {
    return if (StreamingTextState.isStreamingEntry(entry)) {
        // Saved under the entry identifier so the index, text and source flag survive recreation;
        // updateFromEntry then runs on every recomposition to pick up new text.
        rememberSaveable(
            saver = StreamingTextState.saver,
            key = entry.identifier,
        ) {
            StreamingTextState()
        }.updateFromEntry(entry)
    } else {
        null
    }
}
