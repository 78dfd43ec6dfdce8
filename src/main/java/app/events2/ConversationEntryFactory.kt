/*
 * Builds outgoing end-user conversation entries for static content, plain text, a chosen option
 * and a filled-in form. Each public method takes a new random id, wraps its content in a Message
 * subtype carrying this factory's channelId, and hands it to buildEntry. buildEntry adds the local
 * end-user sender and reuses that id as both payload id and request id. The only state shared
 * across calls is channelId, and the methods need no call order.
 */
package app.events2

import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import java.util.UUID

/**
 * channelId may be null (the default); it is copied into channelAddressIdentifier on every message
 * this factory builds.
 */
class ConversationEntryFactory(private val channelId: String? = null) {

    companion object {
        /**
         * Generates a unique message id from a random UUID
         */
        private fun generateId(): String {
            // Each call returns a fresh random UUID string, so every entry gets its own message
            // id.
            return UUID.randomUUID().toString()
        }
    }

    fun createStaticContentEntry(
        conversationId: UUID,
        messageFormat: StaticContentFormat,
        inReplyToMessageId: String? = null,
    ): CoreConversationEntry {
        val content = Message.StaticContentMessage(
            id = generateId(),
            inReplyToMessageId = inReplyToMessageId,
            content = messageFormat,
            contentMetadata = null,
            channelAddressIdentifier = channelId,
        )

        return buildEntry(content.id, conversationId, content)
    }

    fun createChoicesResponseEntry(
        conversationId: UUID,
        optionItem: OptionItem,
        inReplyToMessageId: String?
    ): CoreConversationEntry {
        val id = generateId()
        // Only a TitleOptionItem carries a title here; any other option type, or a null value or
        // title, yields an empty title in the selection.
        val title = (optionItem as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title ?: ""
        val responseFormat = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
            selectedOptions = listOf(OptionItem.SelectionsOptionItem(
                optionId = optionItem.optionId,
                parentMessageId = optionItem.parentMessageId,
                title
            )),
        )

        val content = Message.ChoicesResponseMessage(
            id = id,
            inReplyToMessageId = inReplyToMessageId,
            content = responseFormat,
            contentMetadata = null,
            channelAddressIdentifier = channelId,
        )

        return buildEntry(content.id, conversationId, content)
    }

    fun createFormResponseEntry(conversationId: UUID, form: Message.FormMessage): CoreConversationEntry {
        // Precondition: the form's content must be an InputsFormat, otherwise this cast throws
        // ClassCastException.
        val responseFormat = form.content as FormFormat.InputsFormat
        val id = generateId()
        // Only single-input sections contribute answers, in section order; other section types are
        // skipped. For example, two single-input sections and one other section give two input
        // values.
        val inputSections = responseFormat.sections.filterIsInstance<InputSection.SingleInputSection>()
        val inputValues = inputSections.map { it.input.asInputValue() }

        // The response replies to the form message itself, so the caller passes no separate reply
        // id.
        val content = Message.FormResponseMessage(
            id = id,
            inReplyToMessageId = form.id,
            content = FormResponseFormat.InputsFormResponseFormat(
                formTitle = responseFormat.formTitle,
                inputValues = inputValues.toMutableList()
            ),
            contentMetadata = null,
            channelAddressIdentifier = channelId,
        )

        return buildEntry(content.id, conversationId, content)
    }

    /**
     * Create a text message entry
     */
    fun createTextEntry(
        conversationId: UUID,
        text: String,
        inReplyToMessageId: String? = null,
        routingAttributes: Map<String, Any?>? = null,
        language: String? = null
    ): CoreConversationEntry {
        val id = generateId()
        val messageFormat = StaticContentFormat.TextFormat(
            text = text
        )

        // Unlike createStaticContentEntry, this also sets routingAttributes and language; both
        // stay null when not given.
        val content = Message.StaticContentMessage(
            id = id,
            inReplyToMessageId = inReplyToMessageId,
            content = messageFormat,
            contentMetadata = null,
            channelAddressIdentifier = channelId,
            routingAttributes = routingAttributes,
            language = language,
        )

        return buildEntry(content.id, conversationId, content)
    }

    /**
     * Build a CoreConversationEntry with common participant details
     */
    private fun buildEntry(
        requestId: String,
        conversationId: UUID,
        content: Message
    ): CoreConversationEntry {
        // Every entry from this factory is sent as the local end user.
        val participant = CoreParticipant(
            subject = CoreParticipant.localSubject,
            roleType = ParticipantRoleType.EndUser,
        )

        val payload = EntryPayload.MessagePayload(
            id = requestId,
            abstractMessage = content,
        )

        // clientId is the fixed string "Guest", and requestId equals the payload and message id,
        // so one id identifies the entry at all three levels.
        return CoreConversationEntry(
            clientId = "Guest",
            conversationId = conversationId,
            sender = participant,
            entryPayload = payload,
            conversationEntryType = ConversationEntryType.Message,
            requestId = requestId,
            entryMetadata = null,
        )
    }
}
