// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a file attached to a message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

sealed class FileAsset {
    abstract val id: String?
    abstract val url: String?
    abstract val description: String?
    abstract val name: String?
    abstract val mimeType: String?

    /** The local copy of the file, once there is one (a file the user sent); null until then. */
    var file: java.io.File? = null

    /** The id of the entry whose message holds this file, once it is in one. */
    var parentEntryId: String? = null

    open class ImageAsset(
        override val id: String? = null,
        override val url: String? = null,
        override val description: String? = null,
        override val name: String? = null,
        override val mimeType: String? = null,
    ) : FileAsset() {
        class CarouselImage(id: String? = null, url: String? = null, description: String? = null, name: String? = null, mimeType: String? = null) :
            ImageAsset(id, url, description, name, mimeType)

        class RichLinkImage(
            id: String? = null,
            url: String? = null,
            description: String? = null,
            name: String? = null,
            mimeType: String? = null,
            val accessibility: String? = null,
        ) : ImageAsset(id, url, description, name, mimeType)

        enum class ImageMimeType(val value: String) {
            PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), JPG("image/jpg"), TIFF("image/tiff"), JPEG("image/jpeg"),
        }
    }

    data class PdfAsset(
        override val id: String? = null,
        override val url: String? = null,
        override val description: String? = null,
        override val name: String? = null,
        override val mimeType: String? = null,
    ) : FileAsset() {
        enum class PdfMimeType(val value: String) { PDF("application/pdf") }
    }

    data class UnknownAsset(
        override val id: String? = null,
        override val url: String? = null,
        override val description: String? = null,
        override val name: String? = null,
        override val mimeType: String? = null,
    ) : FileAsset()
}
