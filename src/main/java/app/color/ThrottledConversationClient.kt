/*
 * Wraps a ConversationClient so that each operation goes through its own Throttle, all built with
 * Throttle.cooldown(100). Each public method packs its arguments into the single input its
 * throttle takes (Unit, a Pair or a Triple) and returns that throttle's execute result.
 * Attachments are sent concurrently, and each file conversion and send runs on the IO dispatcher.
 * The constructor is private, so instances come from the companion SingletonHolder, which is given
 * a ConversationClient.
 */
package app.color

import android.content.Context
import android.net.Uri
import app.smi.ConversationClient
import app.throttle.SingletonHolder
import app.throttle.Throttle
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ThrottledConversationClient private constructor(private val client: ConversationClient) {

    suspend fun sendReply(reply: OptionItem) =
        sendReplyThrottle.execute(reply)

    suspend fun sendMessage(message: String) =
        sendMessageThrottle.execute(message)

    suspend fun sendForm(form: Message.FormMessage) =
        sendFormThrottle.execute(form)

    suspend fun retrieveTranscript() =
        transcriptThrottle.execute(Unit)

    /**
     * The three arguments travel as one Triple because the attachments throttle takes a single
     * input.
     */
    suspend fun sendAttachments(
        context: Context,
        attachmentList: List<Uri>,
        message: String,
    ) = attachmentsThrottle.execute(Triple(context, attachmentList, message))

    /**
     * Leaving remoteConfiguration null sends the entry down the resend path instead of submit.
     */
    suspend fun retryEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null
    ) = retryThrottle.execute(conversationEntry to remoteConfiguration)

    private suspend fun sendAttachment(
        context: Context,
        attachment: Uri?,
        message: String,
    ) = withContext(Dispatchers.IO) {
        // A null Uri, or a conversion that yields null, produces Result.Error("File not found")
        // instead of throwing.
        attachment?.let { context.convertUriToFile(it) }?.let {
            client.sendFileMessage(file = it, message = message)
        } ?: Result.Error(Exception("File not found"))
    }

    private val sendReplyThrottle: Throttle<OptionItem, ConversationEntry>
            = Throttle.cooldown(100) { entry ->
        client.sendOptionReply(entry)
    }

    private val sendMessageThrottle: Throttle<String, ConversationEntry>
            = Throttle.cooldown(100) { text ->
        client.sendMessage(text)
    }

    private val sendFormThrottle: Throttle<Message.FormMessage, ConversationEntry>
            = Throttle.cooldown(100) { form ->
        client.submitForm(form)
    }

    private val transcriptThrottle: Throttle<Unit, InputStream>
            = Throttle.cooldown(100) {
        client.downloadAttachment()
    }

    private val attachmentsThrottle: Throttle<Triple<Context, List<Uri>, String>, List<Result<ConversationEntry>>>
            = Throttle.cooldown(100) { (context, attachments, message) ->
        Result.Success(
            withContext(Dispatchers.Main) {
                // Each Uri gets its own async send, and awaitAll returns the results in input
                // order; per-file errors stay inside the list, which is still wrapped in
                // Result.Success, and an empty list gives Success of an empty list.
                attachments
                    .map { attachment ->
                        async {
                            sendAttachment(
                                context = context,
                                attachment = attachment,
                                message = message
                            )
                        }
                    }
                    .awaitAll()
            }
        )
    }

    /**
     * A non-null config routes to submitEntry with that config; a null config falls back to
     * resendEntry.
     */
    private val retryThrottle: Throttle<Pair<ConversationEntry, RemoteConfiguration?>, ConversationEntry>
            = Throttle.cooldown(100) { (entry, config) ->
        config?.let { client.submitEntry(entry, config) } ?: client.resendEntry(entry)
    }

    /**
     * The factory lambda builds the instance from the ConversationClient given to the holder.
     */
    companion object : SingletonHolder<ThrottledConversationClient, ConversationClient>({ instance ->
        ThrottledConversationClient(instance)
    })
}
