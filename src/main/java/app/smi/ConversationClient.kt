/*
 * Declares the operations on one conversation: sending text, files, option replies, forms and raw
 * entries, resending or acknowledging entries, paging through history, and ending or resetting it.
 * Each suspending call reports its outcome as a Result, while the observe functions and paging
 * return Flows that callers collect for ongoing updates.
 */
package app.smi

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import conversation.ConversationState
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import java.io.File
import java.io.InputStream

public interface ConversationClient {
    /**
     * Emits ConversationState.ConversationIdState values; observeConversation, by contrast, wraps
     * each Conversation in a Result.
     */
    public abstract fun observeUpdates(): Flow<ConversationState.ConversationIdState>

    public suspend abstract  fun sendOptionReply(reply: OptionItem) : Result<ConversationEntry>

    public suspend abstract  fun downloadAttachment() : Result<InputStream>

    public suspend abstract  fun startConversation(remoteConfiguration: RemoteConfiguration, createConversationOnSubmit: Boolean) : Result<Conversation>

    public suspend abstract  fun sendFileMessage(file: File, message: String) : Result<ConversationEntry>

    /**
     * Needs a RemoteConfiguration, as startConversation does, so callers must already hold one,
     * such as the result of SmiCoreClient.getRemoteConfiguration.
     */
    public suspend abstract  fun submitEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration) : Result<ConversationEntry>

    public suspend abstract  fun sendMessage(message: String) : Result<ConversationEntry>

    /**
     * When no size is passed, pages hold 10 entries; each emission wraps the PagingData in a
     * Result.
     */
    public abstract fun conversationEntriesPaged(pageSize: Int = 10): Flow<Result<PagingData<ConversationEntry>>>

    public suspend abstract  fun resendEntry(conversationEntry: ConversationEntry) : Result<ConversationEntry>

    public suspend abstract  fun submitForm(form: Message.FormMessage) : Result<ConversationEntry>

    public suspend abstract  fun acknowledgeEntry(conversationEntry: ConversationEntry) : Result<ConversationEntry>

    public suspend abstract  fun endConversation() : Result<Unit>

    public abstract fun observeConversation(): Flow<Result<Conversation>>

    public suspend abstract  fun resetConversation() : Result<Unit>
}
