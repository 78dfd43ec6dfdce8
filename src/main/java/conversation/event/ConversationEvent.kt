/*
 * Represents conversation events as a sealed hierarchy: an entry event pairing an event id with a
 * conversation entry, an error event with a message and optional cause, and four singleton flag
 * objects under a nested sealed class.
 */
package conversation.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

sealed class ConversationEvent {

    class ConversationEntryEvent(
        val eventId: String,
        val conversationEntry: ConversationEntry
    ) : ConversationEvent() {

        //region Standard Functions
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationEntryEvent) return false

            if (eventId != other.eventId) return false
            if (conversationEntry != other.conversationEntry) return false

            return true
        }

        /**
         * Hashes the same two fields that equals compares, as the eventId hash times 31 plus the
         * entry hash, so equal events always hash alike.
         */
        override fun hashCode() = eventId.hashCode().times(31) + conversationEntry.hashCode()

        override fun toString() =
            "ConversationEntryEvent(eventId=$eventId, conversationEntry=$conversationEntry)"
        //endregion

    }

    /**
     * No equals is overridden here, so two ErrorEvents with the same message compare equal only
     * when they are the same instance.
     */
    class ErrorEvent(
        val message: String,
        val cause: Throwable? = null
    ):ConversationEvent()
    {

    }

    sealed class ConversationEventFlag
        :ConversationEvent()
    {
        object ConversationEventFlagOne
            : ConversationEventFlag()

        object ConversationEventFlagTwo
            : ConversationEventFlag()

        object ConversationEventFlagThree
            : ConversationEventFlag()

        object ConversationEventFlagFour
            : ConversationEventFlag()
    }
}
