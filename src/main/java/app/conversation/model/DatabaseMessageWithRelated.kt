package app.conversation.model

import app.conversation.citation.CitationEntity
import form.FormInputsWithSections
import app.conversation.format.AttachmentEntity
import app.conversation.format.CarouselEntity
import app.conversation.format.EntryEntity
import app.conversation.format.RichLinkEntity
import app.conversation.format.WebViewEntity
import app.formresult.FormResultContent

/**
 * Pairs an entry with its related rows. Every relation is nullable, and the list fields can be
 * null as well as empty.
 */
data class DatabaseMessageWithRelated(
    val base: ConversationEntry2,
    val attachment: AttachmentEntity?,
    val choices: List<EntryEntity>?,
    val choicesResponse: List<EntryEntity>?,
    val carousel: CarouselEntity?,
    val richLink: RichLinkEntity?,
    val webView: WebViewEntity?,
    val form: FormInputsWithSections?,
    val formResponse: FormResultContent?,
    val citations: List<CitationEntity>?,
)
