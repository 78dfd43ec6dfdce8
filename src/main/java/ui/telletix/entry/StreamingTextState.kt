package ui.telletix.entry

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import app.color.messageContent
import app.color.followingBoundary
import app.messaging.ui2.ConversationEntryItem
import actionbutton.streamingTextAnimation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * Holds the streaming state of a conversation entry's text.
 *
 * @param initialIndex: The index to start text streaming with.
 */
class StreamingTextState(private val initialIndex: Int = 0) {
    /**
     * Snapshot state, so readers recompose when the index moves. Nothing here resets it when the
     * text changes, so a growing text keeps streaming from the current position.
     */
    private val currentIndex = mutableIntStateOf(initialIndex)
    private val textState = mutableStateOf<String?>(null)

    // Whether the text came from a streaming token payload.
    private val isValsaRexSourceState = mutableStateOf(false)

    // Break iterator that can provide indexes for character boundaries in the given Text
    val breakIterator = BreakIterator.getCharacterInstance()

    /**
     * Used to transition this visibly, based on whether the text has been initialized or not.
     */
    val transitionState = MutableTransitionState(hasText())

    fun getText() = textState.value

    // Just a quick check for a non-blank text.
    private fun hasText() = !textState.value.isNullOrBlank()

    private fun setValsaRexSource(streamingTokensSource: Boolean) {
        this.isValsaRexSourceState.value = streamingTokensSource
    }

    fun getValsaRexSource(): Boolean {
        return this.isValsaRexSourceState.value
    }

    fun getCurrentIndex(): Int {
        return currentIndex.intValue
    }

    // End index of the text currently set on the break iterator.
    fun getEndIndex(): Int {
        // Counted in UTF-16 chars of the text last set on breakIterator.
        return breakIterator.text.endIndex
    }

    fun setCurrentIndex(index: Int) {
        currentIndex.intValue = index
    }

    /**
     * Sets the text on the [breakIterator] and returns the boundary computed for the
     * currentIndex, or null when there is no text.
     */
    private fun computeBoundaryCount(): Int? {
        val text = getText()
        return if (text != null) {
            // A character instance puts boundaries between user-perceived characters, never inside
            // a surrogate pair or combining sequence.
            breakIterator.setText(StringCharacterIterator(text))
            breakIterator.followingBoundary(getCurrentIndex())
        } else {
            null
        }
    }

    fun setText(text: String?) {
        textState.value = text
    }

    /**
     * A MessagePayload whose content is not TextFormat leaves the state unchanged, because the if
     * yields Unit and the streaming-token branch is skipped. Other payload types are ignored.
     */
    fun updateFromEntry(conversationEntry: ConversationEntry) = apply {
        (conversationEntry.payload as? EntryPayload.MessagePayload)?.let {
            if (it.abstractMessage.content is StaticContentFormat.TextFormat) {
                val text = (it.abstractMessage.content as StaticContentFormat.TextFormat).text
                setText(text)
                // transitionState starts hidden because the text is still null when it is built;
                // the first non-blank text makes it visible.
                transitionState.targetState = hasText()
                setValsaRexSource(false)
                // Loads the new text into breakIterator so getEndIndex follows it.
                computeBoundaryCount()
            }
        } ?: (conversationEntry.payload as? EntryPayload.ValsaRexPayload)?.let {
            val text = it.text
            setText(text)
            transitionState.targetState = hasText()
            setValsaRexSource(true)
            computeBoundaryCount()
        }
    }

    /**
     * Equality and hash use only initialIndex; text, progress and source flag are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingTextState) return false

        return this.initialIndex == other.initialIndex
    }

    override fun hashCode(): Int {
        return initialIndex.hashCode()
    }

    override fun toString(): String {
        return "StreamingTextState(initialIndex=$initialIndex)"
    }

    /**
     * Returns the streamed text, using a character delay of 10 ms.
     */
    @Composable
    fun getStreamedText(): String {
        return streamingTextAnimation(
            state = this,
            delayMillis = 10,
        )
    }

    companion object {
        /**
         * A [mapSaver] that handles saving this state.
         */
        val saver: Saver<StreamingTextState, *> = mapSaver(
            save = { toSaveableMap(it) },
            restore = { fromSaveableMap(it) }
        )

        /**
         * Only entries not yet marked visible get streaming state, whether they carry tokens or
         * text content.
         */
        internal fun isStreamingEntry(entry: ConversationEntryItem.NoticeItem) =
            (!entry.isVisible && entry.payload is EntryPayload.ValsaRexPayload) ||
                    (!entry.isVisible && entry.messageContent is StaticContentFormat.TextFormat)


        /**
         * Fields to save out on the [StreamingTextState]
         *
         * @see .fromSaveableMap
         */
        private fun toSaveableMap(state: StreamingTextState) = mapOf(
            "currentIndex" to state.getCurrentIndex(),
            "text" to state.getText(),
            "isValsaRexSource" to state.getValsaRexSource()
        )

        /**
         * Restoring fields saved out in [.toSaveableMap] into a [StreamingTextState]
         *
         * @see .toSaveableMap
         */
        private fun fromSaveableMap(map: Map<String, Any?>): StreamingTextState? {
            return try {
                // The saved index becomes initialIndex, so streaming resumes where it stopped.
                // transitionState is rebuilt hidden until updateFromEntry sets its target.
                val saved = StreamingTextState(map["currentIndex"] as Int)
                saved.apply {
                    setText(map["text"] as String?)
                    setValsaRexSource(map["isValsaRexSource"] as Boolean)
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
