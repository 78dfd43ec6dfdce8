package messaging

import android.content.Context
import app.conversation.store.SmiManager

/**
 * This represents a Factory for Messaging. Developers can get [ConversationStores] and [AuthRepository] from the function.
 */
public interface ChatClientFactory {
    /**
     * Creates an instance of [ConversationStores].
     *
     * ```
     * val chatClient = ChatClientFactory.createChatClient(
     *     context = context
     * )
     * val stores = chatClient.createStores(
     *     organizationId = organizationId,
     *     developerName = developerName
     * )
     * ```
     *
     * @param organizationId  Is the `orgId` as defined in the Embedded Service configuration.
     * @param developerName
     */
    public fun createStores(organizationId: String, developerName: String): ConversationStores

    /**
     * Get an instance of [AuthRepository].
     * @return an instance of [AuthRepository];
     */
    public val authRepository: AuthRepository

    /**
     * Callback for when errors occur internally in the SDK.
     */
    public fun setErrorListener(block: (String, Exception) -> Unit)

    public val tokenRepository: TokenRepository

    /**
     * The named companion lets callers write ChatClientFactory.createChatClient(context), as in
     * the createStores example.
     */
    public companion object ChatClientFactoryHolder {
        /**
         * Each call constructs a new SmiManager; nothing here keeps or reuses an earlier instance.
         */
        public fun createChatClient(context: Context): ChatClientFactory = SmiManager(context)
    }
}
