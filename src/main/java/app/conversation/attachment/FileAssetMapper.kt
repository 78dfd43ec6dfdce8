/*
 * Converts between the messaging SDK's file and rich-link asset models and the local
 * AttachmentEntity and RichLinkEntity rows, in both directions. On the way to storage, nullable
 * id, name and MIME type become empty strings, and each row is stamped with the owning entry id.
 * On the way back, toAttachmentType picks the FileAsset subclass from the stored MIME type. Plain
 * attachments keep no description, so rebuilt file assets carry a null one, while rich links keep
 * theirs.
 */
package app.conversation.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import app.chat.entity.AttachmentEntity
import app.chat.entity.RichLinkEntity
import mapper.ListMapper

/**
 * url is passed through unchanged, unlike the three fields that fall back to empty strings.
 */
fun toInput(entryId: String, input: FileAsset) = AttachmentEntity(
    input.id.orEmpty(),
    input.name.orEmpty(),
    input.mimeType.orEmpty(),
    input.url,
    entryId
)

/**
 * The subclass depends only on the stored MIME type, so a row saved with an unrecognised type
 * comes back as UnknownAsset. parentEntryId is assigned on the built asset rather than passed to
 * its constructor.
 */
fun toFileAsset(input: AttachmentEntity): FileAsset {
    return when (toAttachmentType(input.mimeType)) {
        AttachmentType.Image -> FileAsset.ImageAsset(input.id, input.url, null, input.name, input.mimeType)
        AttachmentType.Pdf -> FileAsset.PdfAsset(input.id, input.url, null, input.name, input.mimeType)
        AttachmentType.Unknown -> FileAsset.UnknownAsset(input.id, input.url, null, input.name, input.mimeType)
    }.also { it.parentEntryId = input.parentEntryId }
}

/**
 * Builds a carousel image directly, with no MIME type check and a null description.
 */
fun toCarouselImage(input: AttachmentEntity): FileAsset.ImageAsset.CarouselImage {
    return FileAsset.ImageAsset.CarouselImage(input.id, input.url, null, input.name, input.mimeType)
}

/**
 * Same field mapping as toInput, applied to every carousel image with the shared entryId; an empty
 * list gives an empty list.
 */
fun toInputsFromCarousel(content: List<FileAsset.ImageAsset.CarouselImage>, entryId: String): List<AttachmentEntity> =
    content.map { asset ->
        AttachmentEntity(
            asset.id.orEmpty(),
            asset.name.orEmpty(),
            asset.mimeType.orEmpty(),
            asset.url,
            entryId
        )
    }



/**
 * Applies toInput to each asset through ListMapper, giving every row the same entryId.
 */
fun toInputs(entryId: String, input: List<FileAsset>): List<AttachmentEntity> = ListMapper.mapList(input) { item ->
    toInput(entryId, item)
}

/**
 * Title and target url come from linkItem and the image fields from image; a null image url is
 * stored as an empty string.
 */
fun toRichLinkInput(entryId: String, image: FileAsset.ImageAsset.RichLinkImage, linkItem: LinkItem): RichLinkEntity {
    return RichLinkEntity(
        image.id.orEmpty(),
        linkItem.titleItem.title,
        linkItem.url,
        image.url ?: "",
        image.mimeType.orEmpty(),
        image.description,
        image.name.orEmpty(),
        entryId
    )
}


/**
 * Inverse of toRichLinkInput: rebuilds the image and a titled link item from the stored row and
 * attaches the given text.
 */
fun toRichLinkFormat(input: RichLinkEntity, text: String): StaticContentFormat.RichLinkFormat {
    return StaticContentFormat.RichLinkFormat(
        FileAsset.ImageAsset.RichLinkImage(input.imageId, input.assetUrl, input.description, input.name, input.mimeType),
        LinkItem(input.url, TitleItem.TitleLinkItem(input.title)),
        text
    )
}


/**
 * Matching is exact string equality against the SDK's enum values, so any difference in case or
 * extra parameters in the MIME type gives Unknown.
 */
fun toAttachmentType(mimeType: String): AttachmentType {
    return when (mimeType) {
        FileAsset.ImageAsset.ImageMimeType.PNG.value,
        FileAsset.ImageAsset.ImageMimeType.GIF.value,
        FileAsset.ImageAsset.ImageMimeType.BMP.value,
        FileAsset.ImageAsset.ImageMimeType.JPG.value,
        FileAsset.ImageAsset.ImageMimeType.TIFF.value,
        FileAsset.ImageAsset.ImageMimeType.JPEG.value -> AttachmentType.Image
        FileAsset.PdfAsset.PdfMimeType.PDF.value -> AttachmentType.Pdf
        else -> AttachmentType.Unknown
    }
}
