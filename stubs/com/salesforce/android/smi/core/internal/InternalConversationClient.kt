// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the client of one
// conversation. No messaging service is reachable, so the conversation and its entries are kept in this process: what the
// user sends is built by the tree's ConversationEntryFactory, stored as sent and announced to the observers, the entries
// page out newest first, and the transcript is a PDF written from the stored entries.
package com.salesforce.android.smi.core.internal

import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.paging.PagingData
import app.events2.ConversationEntryFactory
import app.smi.ConversationClient
import app.smi.DorveNoFieldProcessor
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import conversation.ConversationState
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URLConnection
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Every send path builds an entry, copies it with a status through copyOf and passes it to store.
 * store puts it in entries in place of any entry with the same identifier, re-sorts by timestamp,
 * refreshes the conversation's lastActivity and message count, and emits it on updates. The
 * conversation flow holds a value only after startConversation. Until then store leaves the
 * conversation null and endConversation fails. resetConversation clears both flows.
 */
internal class InternalConversationClient(
    private val conversationId: UUID,
    private val developerName: String,
    private val fieldProcessor: () -> DorveNoFieldProcessor?,
) : ConversationClient {
    private val localUser = CoreParticipant(CoreParticipant.localSubject)
    private val entryFactory = ConversationEntryFactory()
    private val conversation = MutableStateFlow<CoreConversation?>(null)
    /** The stored entries, newest first. */
    private val entries = MutableStateFlow<List<ConversationEntry>>(emptyList())
    private val updates = MutableSharedFlow<ConversationState.ConversationIdState>(extraBufferCapacity = 64)

    override fun observeUpdates(): Flow<ConversationState.ConversationIdState> = updates.asSharedFlow()

    override fun observeConversation(): Flow<Result<Conversation>> =
        conversation.map { it?.let { stored -> Result.Success(stored) } ?: Result.Empty }

    /**
     * pageSize is ignored. PagingData.from puts every stored entry into one static page, where a
     * paged source would load pages of that size.
     */
    override fun conversationEntriesPaged(pageSize: Int): Flow<Result<PagingData<ConversationEntry>>> =
        entries.map { Result.Success(PagingData.from(it)) }

    /** Opens the conversation with the deployment's pre-chat fields, filled by the registered processor. */
    override suspend fun startConversation(remoteConfiguration: RemoteConfiguration, createConversationOnSubmit: Boolean): Result<Conversation> {
        conversation.value?.let { return Result.Success(it) }
        val fields = remoteConfiguration.forms.flatMap { it.formFields.orEmpty() }
        val filled = fieldProcessor()?.filterFields(fields) ?: fields
        val started = CoreConversation(
            identifier = conversationId,
            developerName = developerName,
            participants = listOf(localUser),
            createdAt = System.currentTimeMillis(),
            dorveNoFields = filled.ifEmpty { null },
            dorveNoSubmissionTimestamp = if (filled.isEmpty()) null else System.currentTimeMillis(),
            termsAndConditions = remoteConfiguration.termsAndConditions,
        )
        conversation.value = started
        return Result.Success(started)
    }

    /**
     * The entry is stored as Sent at once and nothing leaves the device, so entries never pass
     * through Sending or Delivered.
     */
    override suspend fun sendMessage(message: String): Result<ConversationEntry> =
        store(copyOf(entryFactory.createTextEntry(conversationId, message), ConversationEntryStatus.Sent))

    override suspend fun sendOptionReply(reply: OptionItem): Result<ConversationEntry> =
        store(copyOf(entryFactory.createChoicesResponseEntry(conversationId, reply, reply.parentMessageId), ConversationEntryStatus.Sent))

    override suspend fun sendFileMessage(file: File, message: String): Result<ConversationEntry> {
        if (!file.isFile) return Result.Error(java.io.FileNotFoundException(file.path))
        val mimeType = URLConnection.guessContentTypeFromName(file.name)
        val url = file.toURI().toString()
        val asset = when {
            mimeType?.startsWith("image/") == true -> FileAsset.ImageAsset(newId(), url, null, file.name, mimeType)
            mimeType == FileAsset.PdfAsset.PdfMimeType.PDF.value -> FileAsset.PdfAsset(newId(), url, null, file.name, mimeType)
            else -> FileAsset.UnknownAsset(newId(), url, null, file.name, mimeType)
        }.also { it.file = file }
        val format = StaticContentFormat.AttachmentsFormat(message.ifEmpty { null }, listOf(asset))
        val entry = entryFactory.createStaticContentEntry(conversationId, format)
        asset.parentEntryId = entry.entryId
        return store(copyOf(entry, ConversationEntryStatus.Sent))
    }

    /** Sends the user's answers to the form's inputs as a form response. */
    override suspend fun submitForm(form: Message.FormMessage): Result<ConversationEntry> =
        store(copyOf(entryFactory.createFormResponseEntry(conversationId, form), ConversationEntryStatus.Sent))

    override suspend fun submitEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry> {
        if (conversation.value == null) startConversation(remoteConfiguration, true)
        return resendEntry(conversationEntry)
    }

    /** Stores the entry again as sent, in place of its earlier copy. */
    override suspend fun resendEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> =
        store(copyOf(conversationEntry, ConversationEntryStatus.Sent))

    /** Marks the entry read. */
    override suspend fun acknowledgeEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        val stored = entries.value.find { it.identifier == conversationEntry.identifier }
            ?: return Result.Error(NoSuchElementException("No entry ${conversationEntry.identifier} in conversation $conversationId"))
        return store(copyOf(stored, ConversationEntryStatus.Read))
    }

    /** Closes the conversation: its participants leave, its entries stay. */
    override suspend fun endConversation(): Result<Unit> {
        val current = conversation.value ?: return Result.Error(IllegalStateException("Conversation $conversationId was not started"))
        conversation.value = current.copy(activeParticipants = emptyList())
        return Result.Success(Unit)
    }

    override suspend fun resetConversation(): Result<Unit> {
        conversation.value = null
        entries.value = emptyList()
        return Result.Success(Unit)
    }

    /** The transcript of the stored entries, oldest first, as a PDF. */
    override suspend fun downloadAttachment(): Result<InputStream> {
        val lines = entries.value.asReversed().map { entry ->
            "${DateFormat.getDateTimeInstance().format(Date(entry.timestamp))} ${entry.senderDisplayName ?: entry.sender.role}: ${describe(entry)}"
        }
        val document = PdfDocument()
        val paint = Paint().apply { textSize = 10f }
        val perPage = 60
        try {
            lines.chunked(perPage).ifEmpty { listOf(emptyList()) }.forEachIndexed { index, pageLines ->
                val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, index + 1).create())
                pageLines.forEachIndexed { row, line -> page.canvas.drawText(line, 36f, 48f + row * 12f, paint) }
                document.finishPage(page)
            }
            val bytes = ByteArrayOutputStream().also { document.writeTo(it) }.toByteArray()
            return Result.Success(ByteArrayInputStream(bytes))
        } catch (e: Exception) {
            return Result.Error(e)
        } finally {
            document.close()
        }
    }

    private fun describe(entry: ConversationEntry): String = when (val payload = entry.entryPayload) {
        is EntryPayload.MessagePayload -> when (val content = payload.content) {
            is StaticContentFormat.TextFormat -> content.text
            is StaticContentFormat.AttachmentsFormat -> listOfNotNull(content.text, content.attachments.joinToString { it.name.orEmpty() }).joinToString(" ")
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> content.selectedOptions.joinToString { it.title ?: it.optionId }
            else -> payload.abstractMessage.messageType.name
        }
        else -> entry.entryType.name
    }

    private suspend fun store(entry: ConversationEntry): Result<ConversationEntry> {
        entries.update { list -> (listOf(entry) + list.filter { it.identifier != entry.identifier }).sortedByDescending { it.timestamp } }
        conversation.update { it?.copy(lastActivity = entry, totalMessageEntries = entries.value.count { e -> e.entryPayload is EntryPayload.MessagePayload }) }
        updates.emit(ConversationState.ConversationIdState.Entry(entry))
        return Result.Success(entry)
    }

    private fun copyOf(entry: ConversationEntry, status: ConversationEntryStatus): ConversationEntry =
        (entry as? CoreConversationEntry)?.copy(status = status)
            ?: CoreConversationEntry(entry.clientId, entry.conversationId, entry.sender, entry.entryPayload, entry.entryType, entry.requestId,
                null, entry.identifier, entry.senderDisplayName, entry.timestamp, status)

    private fun newId(): String = UUID.randomUUID().toString()
}
