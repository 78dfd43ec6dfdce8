package app.chat.entity

import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/*
 * Rows of the messaging store's message components (tables DatabaseOptionItem, DatabaseAttachment,
 * DatabaseRichLink, DatabaseWebView, DatabaseCarousel, DatabaseItemWithInteractions), with the
 * columns that their DAOs bind and read, and the relation holders that the DAOs assemble.
 */

/** An option item (choice, menu or form option) of the entry or item `parentId`. */
data class EntryEntity(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    val optionValue: String? = null,
    val parentId: String,
)

data class AttachmentEntity(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)

data class RichLinkEntity(
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String,
)

data class WebViewEntity(
    val id: String,
    val title: String,
    val url: Uri?,
    val queryParams: Map<String, String>,
    val pathParams: Map<String, String>,
    val parentEntryId: String,
    val formattedUrl: Uri?,
)

data class CarouselEntity(val parentEntryId: String)

/** A carousel item; `itemId` 0 lets the store number it. */
data class ItemWithInteractionsEntity(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    val itemId: Long = 0,
)

/** A carousel item with its interaction options. */
data class ItemRecord(val item: ItemWithInteractionsEntity, val options: List<EntryEntity>)

/** A carousel with its items and images. */
data class Carousel(
    val carousel: CarouselEntity,
    val items: List<ItemRecord>,
    val attachments: List<AttachmentEntity>,
)
