package conversation

import androidx.annotation.VisibleForTesting as AnalyticsApi
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import conversation.event.ConversationEvent

import java.util.UUID

/**
 * Conversation State
 *
 */
sealed class ConversationState {

    /**
     * Base Conversation State Wrapping a Conversation Id
     *
     * @property conversationId
     */
    sealed class ConversationIdState(val conversationId: UUID): ConversationState(){

        /**
         * Entry State
         *
         * @property conversationEntry
         */
        data class Entry(val conversationEntry: ConversationEntry): ConversationIdState(conversationEntry.conversationId)

        /**
         * Progress Indicator State
         *
         * @property conversationEntry
         */
        data class ProgressIndicator(val conversationEntry: ConversationEntry): ConversationIdState(conversationEntry.conversationId)

        /**
         * Typing Indicator State
         *
         * @param conversationEntry
         * @param status
         */
        @AnalyticsApi
        data class TypingIndicator(
            val conversationEntry: ConversationEntry,
            val status: TypingStatus = if(conversationEntry.entryType == ConversationEntryType.TypingStoppedIndicator) TypingStatus.Stopped else TypingStatus.Started
        ) : ConversationIdState(conversationEntry.conversationId)
    }

    /**
     * Error State
     *
     * @property message
     * @property exception
     */
    data class Error(val message: String ,  val exception: Exception= Exception("Unknown Exception")): ConversationState(){
        /**
         * The named companion lets helpers be declared as extensions on Error.ErrorStateCompanion
         * and called as Error.name(). The default exception is created per instance, and Exception
         * compares by identity. So two Errors with the same message and no explicit exception are
         * never equal. copy() keeps the same exception, so copies do compare equal.
         */
        companion object ErrorStateCompanion
    }

    /**
     * Connection State
     *
     * @property event
     */
    data class Connection(val event: ConversationEvent.ConversationEventFlag): ConversationState()
}
