package telletix

import app.chat.NetworkIndicatorManager
import app.messaging.ui.ConversationItem

/**
 * State emitted by the chat feed computation. Contains the screen mode,
 * composition controls, typing indicator, network state, and business-hours flag.
 */
data class TelleTixState(
    val chatState: TelleTixStateManager.ScreenState,
    val openedTimestamp: Long,
    val attachmentButtonEnabled: Boolean,
    val progressIndicator: ConversationItem.TypingIndicatorItem?,
    val unreadMessageCount: Int,
    val networkIndicatorState: NetworkIndicatorManager.ConnectionState,
    val businessHours: Boolean,
    val openToEntryId: String?,
    val lastOutboundEntry: ConversationItem?,
) {
    /**
     * Read-only alias of attachmentButtonEnabled; both always return the same value.
     */
    val isAttachmentButtonEnabled: Boolean
        get() = attachmentButtonEnabled
}
