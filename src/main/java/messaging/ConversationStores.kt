package messaging

/**
 * This represents [ConversationStore] and [ConversationEntryStore].
 */
public interface ConversationStores {
    /**
     * An instance of a [ConversationStore]
     */
    public val conversationStore: ConversationStore

    /**
     * An instance of a [ConversationEntryStore]
     */
    public val entryStore: ConversationEntryStore
}
