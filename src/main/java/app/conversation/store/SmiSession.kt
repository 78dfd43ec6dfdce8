/*
 * Pairs a conversation store with an entry store for one organization and developer name. The
 * entry store is created from the conversation store, so config must be built first.
 */
package app.conversation.store

import android.content.Context

class SmiSession (
    appContext: Context,
    organizationId: String,
    developerName: String
) : messaging.ConversationStores {
    private val config = InternalConversationStore.create(appContext, organizationId, developerName)

    private val store = InternalConversationEntryStore.create(appContext, config)

    override val entryStore: messaging.ConversationEntryStore
        get() = store

    override val conversationStore: messaging.ConversationStore
        get() = config
}
