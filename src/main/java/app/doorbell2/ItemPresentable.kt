/*
 * Models the rows of a clip and snapshot gallery list: video clips, snapshots, an AI search
 * summary, section headers and an empty AI results message. Clip and snapshot rows share
 * ThumbnailItemPresentable, which holds selection, bitmap thumbnails, a placeholder flag, a
 * thumbnail status and a GalleryItemDetails copied from the model item when the row is built. Each
 * subtype implements isSameItem by comparing only the fields it shows, apart from id, and a row of
 * any other subtype never compares equal.
 */
package app.doorbell2

import android.graphics.Bitmap
import app.zalnoza.thumbnail.ThumbnailItem
import app.zalnoza.thumbnail.ThumbnailStatus
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import java.util.concurrent.TimeUnit

sealed class ItemPresentable(open val id: String) {
    /**
     * Row for a recorded clip; its id is the model's eventSessionId, and its details are read from
     * the model once, when the row is built.
     */
    data class BraleRioVideoItemPresentable(val modelItem: BraleRio,
                                             override val shouldShowImage: Boolean,
                                             val clipDuration: Int,
                                             val isNestBraleRio: Boolean = false,
                                             override var selected: Boolean = false,
                                             override var bitmapThumbnails: List<Bitmap> = listOf(),
                                             override var hasPlaceholder: Boolean = false,
                                             val isAiSearchItem: Boolean = false,
    ) : ThumbnailItemPresentable(
        modelItem.eventSessionId,
        selected,
        shouldShowImage,
        bitmapThumbnails,
        hasPlaceholder,
        GalleryItemDetails(
            modelItem.deviceName,
            modelItem.description,
            modelItem.date.time,
            modelItem.isDeletable,
            modelItem.previewUrl,
            modelItem.isNestClip
        )
    ) {

        /**
         * For id "e1" the key is "e1AI" on an AI search row and "e1" otherwise; id itself is the
         * same in both cases.
         */
        override val key: String
            get() = when (isAiSearchItem) {
                // AI search items get a distinct key so their thumbnails are not shared
                // with the same clip shown in normal search.
                true -> "${id}AI"
                false -> id
            }

        /**
         * clipDuration is in milliseconds: 125000 gives 2 here and 5 seconds below, since 125 % 60
         * is 5.
         */
        val durationMinutes: Int
            get() = TimeUnit.MILLISECONDS.toMinutes(clipDuration.toLong()).toInt()
        val durationSeconds: Int
            get() = (TimeUnit.MILLISECONDS.toSeconds(clipDuration.toLong()) % 60).toInt()
        val isClipAvailable: Boolean
            get() = modelItem.hasPreview

        /**
         * True when a placeholder is used, no image is wanted, or at least one bitmap is present;
         * only a row that wants an image and has none counts as still loading.
         */
        val isThumbnailLoaded: Boolean
            get() = hasPlaceholder || !shouldShowImage || bitmapThumbnails.isNotEmpty()

        /**
         * Unlike snapshot rows, only Nest clips without bitmaps show the placeholder.
         */
        val shouldShowPlaceholder: Boolean
            get() = hasPlaceholder && isNestBraleRio && bitmapThumbnails.isEmpty()

        /**
         * Ignores id and modelItem; the thumbnail test passes if the other row is a Nest clip with
         * an equal bitmap list, or if both thumbnail URLs match.
         */
        override fun isSameItem(other: ItemPresentable): Boolean =
            other is BraleRioVideoItemPresentable
                    && other.selected == selected
                    && other.hasPlaceholder == hasPlaceholder
                    && other.shouldShowImage == shouldShowImage
                    && other.itemDetails.cameraName == itemDetails.cameraName
                    && other.itemDetails.time == itemDetails.time
                    && (
                    (other.isNestBraleRio && other.bitmapThumbnails == bitmapThumbnails)
                            || other.itemDetails.thumbnailUrl == itemDetails.thumbnailUrl)

        companion object
    }

    /**
     * Row for a snapshot, keyed by snapshotIdText; its details always carry isNest false.
     */
    data class SnapshotItemPresentable(val modelItem: Snapshot,
                                       override val shouldShowImage: Boolean,
                                       override var selected: Boolean = false,
                                       override var bitmapThumbnails: List<Bitmap> = listOf(),
                                       override var hasPlaceholder: Boolean = false
    ) : ThumbnailItemPresentable(modelItem.snapshotIdText,
        selected,
        shouldShowImage,
        bitmapThumbnails,
        hasPlaceholder,
        GalleryItemDetails(
            modelItem.deviceName,
            modelItem.description,
            modelItem.date.time,
            modelItem.isDeletable,
            modelItem.previewUrl,
            false
        )
    ) {
        val isThumbnailLoaded: Boolean
            get() = hasPlaceholder || !shouldShowImage || bitmapThumbnails.isNotEmpty()

        val shouldShowPlaceholder: Boolean
            get() = hasPlaceholder && bitmapThumbnails.isEmpty()

        /**
         * Same checks as clip rows, but thumbnail URLs must always match and bitmaps are not
         * compared.
         */
        override fun isSameItem(other: ItemPresentable): Boolean =
            other is SnapshotItemPresentable &&
                    other.selected == selected
                    && other.hasPlaceholder == hasPlaceholder
                    && other.shouldShowImage == shouldShowImage
                    && other.itemDetails.cameraName == itemDetails.cameraName
                    && other.itemDetails.time == itemDetails.time
                    && other.itemDetails.thumbnailUrl == itemDetails.thumbnailUrl
    }

    data class AiSearchSummary(
        override val id: String,
        val summary: UiText,
        val onClick: () -> Unit,
    ) : ItemPresentable(id) {

        /**
         * Only the summary text counts, so a new id or onClick lambda alone does not make the row
         * differ.
         */
        override fun isSameItem(other: ItemPresentable): Boolean =
            other is AiSearchSummary && summary == other.summary
    }

    data class BraleRioHeaderItemPresentable(
        override val id: String,
        val headerText: UiText,
        val shouldShowInfoButton: Boolean = false
    ) : ItemPresentable(id) {

        /**
         * Header rows match on text and the info button flag.
         */
        override fun isSameItem(other: ItemPresentable): Boolean =
            other is BraleRioHeaderItemPresentable
                    && other.headerText == headerText
                    && shouldShowInfoButton == other.shouldShowInfoButton
    }

    data class EmptyAiSearchResultsItemPresentable(
        override val id: String,
        val emptyResultsMessage: UiText
    ) : ItemPresentable(id) {
        override fun isSameItem(other: ItemPresentable): Boolean =
            other is EmptyAiSearchResultsItemPresentable && other.emptyResultsMessage == emptyResultsMessage
    }

    /**
     * thumbnailStatus starts as Disabled; status exposes it through ThumbnailItem and setStatus
     * replaces it.
     */
    sealed class ThumbnailItemPresentable(override val id: String,
                                                   open var selected: Boolean,
                                                   open val shouldShowImage: Boolean,
                                                   open var bitmapThumbnails: List<Bitmap> = listOf(),
                                                   open var hasPlaceholder: Boolean,
                                                   val itemDetails: GalleryItemDetails,
                                                   open var thumbnailStatus: ThumbnailStatus = ThumbnailStatus.Disabled) :
        ThumbnailItem, ItemPresentable(id) {

        /**
         * Defaults to id; clip rows override it to separate AI search rows.
         */
        open val key: String
            get() = id

        override val status: ThumbnailStatus
            get() = thumbnailStatus

        open fun setStatus(status: ThumbnailStatus) {
            thumbnailStatus = status
        }

    }

    /**
     * Values shown on a gallery tile; isNest is the clip's Nest flag and is always false for
     * snapshots.
     */
    data class GalleryItemDetails(
        val cameraName: String,
        val description: String,
        val time: Long,
        val isProtected: Boolean,
        val thumbnailUrl: String,
        val isNest: Boolean
    )

    abstract fun isSameItem(other: ItemPresentable): Boolean

    companion object
}
