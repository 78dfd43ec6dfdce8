/*
 * Bundles one stored conversation entry with each kind of related content it may carry; every
 * related part is nullable and may be absent.
 */
package app.conversation.model

import app.citations.entities.CitationEntity
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import app.chat.entity.AttachmentEntity
import app.chat.entity.Carousel
import app.chat.entity.EntryEntity
import app.chat.entity.RichLinkEntity
import app.chat.entity.WebViewEntity
import app.formresult.FormResultContent

data class DatabaseMessageWithRelated(
    val base: ConversationEntry2,
    val attachment: AttachmentEntity?,
    val choices: List<EntryEntity>?,
    val choicesResponse: List<EntryEntity>?,
    val carousel: Carousel?,
    val richLink: RichLinkEntity?,
    val webView: WebViewEntity?,
    val form: FormInputsWithSections?,
    val formResponse: FormResultContent?,
    val citations: List<CitationEntity>?,
)
