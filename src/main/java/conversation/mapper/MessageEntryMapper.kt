/*
 * Translates a message payload into a ConversationEntry2 by checking the concrete format of its
 * content. Each recognised format picks a fixed pair of message type and format subtype, and also
 * decides whether the entry gets the content's text, an empty string or null. The reply-to id,
 * message reason and payload id are copied unchanged into every result, so only the type, the
 * subtype and the text differ between branches.
 */
package conversation.mapper

import app.conversation.model.ConversationEntry2
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat.ChoicesFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.FormFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.FormResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.StaticContentFormatType

/**
 * The caller supplies entryId, which becomes the first constructor argument, while identifier is
 * taken separately from input.id, so the result carries both ids. For example, a
 * QuickRepliesFormat whose text is "Pick one", passed with entryId "e1", yields
 * ConversationEntry2("e1", ChoicesMessage, QuickReplies, "Pick one") with the three named fields
 * filled from the payload. A DisplayableOptionsFormat is recorded under the Buttons subtype rather
 * than a subtype of its own name.
 */
fun mapMessagePayload(entryId: String, input: EntryPayload.MessagePayload): ConversationEntry2 {
        // Read once before the branch so that every case passes the same reply-to id without
        // repeating the lookup.
        val inReplyToMessageId = input.abstractMessage.inReplyToMessageId
        // The when is the return value and has no else branch, so it must match every content
        // subtype; adding a new format subtype stops compilation until a branch is added here.
        // Text is passed through for the buttons, quick replies, attachments and plain text
        // formats; rich link and web view get an empty string; carousel, selections and all three
        // form formats get null, so an empty text and a missing text stay distinct in the result.
        return when (val content = input.abstractMessage.content) {
            is ChoicesFormat.DisplayableOptionsFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.ChoicesMessage,
                    ChoicesFormatType.Buttons,
                    content.text,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is ChoicesFormat.QuickRepliesFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.ChoicesMessage,
                    ChoicesFormatType.QuickReplies,
                    content.text,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is ChoicesFormat.CarouselFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.ChoicesMessage,
                    ChoicesFormatType.Carousel,
                    null,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.ChoicesResponseMessage,
                    ChoicesResponseFormatType.Selections,
                    null,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is StaticContentFormat.AttachmentsFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.StaticContentMessage,
                    StaticContentFormatType.Attachments,
                    content.text,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is StaticContentFormat.RichLinkFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.StaticContentMessage,
                    StaticContentFormatType.RichLink,
                    "",
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is StaticContentFormat.TextFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.StaticContentMessage,
                    StaticContentFormatType.Text,
                    content.text,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is StaticContentFormat.WebViewFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.StaticContentMessage,
                    StaticContentFormatType.WebView,
                    "",
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is FormFormat.InputsFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.FormMessage,
                    FormFormatType.Inputs,
                    null,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is FormResponseFormat.InputsFormResponseFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.FormResponseMessage,
                    FormResponseFormatType.Inputs,
                    null,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
            is FormResponseFormat.ResultFormResponseFormat ->
                ConversationEntry2(
                    entryId,
                    ConversationEntryMessageType.FormResponseMessage,
                    FormResponseFormatType.Result,
                    null,
                    inReplyToMessageId = inReplyToMessageId,
                    messageReason = input.messageReason,
                    identifier = input.id
                )
        }
}
