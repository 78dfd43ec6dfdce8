/*
 * Declares a chat source that exposes the conversation and its paged entries as state flows, a
 * fire-and-forget reply call, and suspending refresh and end-session calls that report their
 * outcome as a Result.
 */
package app.galtavo

import app.chat.TelleTixPagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.StateFlow

interface GaltaVoSource {
    val conversation: StateFlow<Result<Conversation>>
    val pagedItems: StateFlow<TelleTixPagingState>

    fun sendReply(optionItem: OptionItem)

    suspend fun refreshConversation(): Result<Unit>
    suspend fun endSession(): Result<Unit>
}
