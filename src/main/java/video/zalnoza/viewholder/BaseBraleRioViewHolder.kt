/*
 * Binds the rows of a RecyclerView list that mixes headers, an AI search summary, an empty-results
 * message, video clips and snapshots. The sealed base class owns one ThumbnailViewBinder per
 * holder and a shared bindThumbnail routine. The video and gallery holders pack their views,
 * customer id, URL factory and a callback into ThumbnailDisplayParams. bindThumbnail then shows
 * cached bitmaps, builds an image URL and hands it back through the callback, or marks the
 * thumbnail disabled when offline. The callback passes the URL and the wrapper width to the
 * holder's listener. Holders are recycled, so every bind sets each visibility explicitly rather
 * than relying on the previous state.
 */
package video.zalnoza.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import aisearch.ui.aiSearchSummary
import app.commonui.theme.setViewContentAndTheme
import app.doorbell2.ItemPresentable.AiSearchSummaryPresentable
import app.doorbell2.ItemPresentable.EmptyAiSearchResultsPresentable
import app.doorbell2.ItemPresentable.BraleRioHeaderPresentable
import app.doorbell2.ItemPresentable.BraleRioVideoPresentable
import app.doorbell2.ItemPresentable.SnapshotPresentable
import app.doorbell2.ItemPresentable.ThumbnailItemPresentable
import app.image.ImageUrl
import app.irrigation.actions.ActionRequestFactory
import app.network2.NetworkStateHelper
import app.resources2.R
import app.zalnoza.thumbnail.ThumbnailStatus
import app.zalnoza.thumbnail.ThumbnailViewBinder
import app.zalnoza.thumbnail.bindGalleryItemDescription
import app.zalnoza.thumbnail.bindVideoClipDescription
import app.zalnoza.ui.ZalnoZaAdapter.BraleRioActionListener
import app.zalnoza.ui.ZalnoZaAdapter.SnapshotActionListener
import app.ui.asString
import app.ui.binding2.GallerySnapshotItemBinding
import app.ui.binding2.VideoBraleRioAiSearchSummaryItemBinding
import app.ui.binding2.VideoBraleRioEmptyAiSearchResultsBinding
import app.ui.binding2.VideoBraleRioHeaderItemBinding
import app.ui.binding2.VideoBraleRioItemBinding
import app.util2.DateTimeUtils
import app.util3.DateUtils2
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ClipQuality

/**
 * Sealed with a protected constructor, so only the nested holders below can extend it; each passes
 * its binding root to RecyclerView as the item view.
 */
sealed class BaseBraleRioViewHolder protected constructor(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder keeps its own binder for its whole life, and every bind on that holder reuses
     * it.
     */
    internal val thumbnailLoader = ThumbnailViewBinder()

    private fun bindThumbnails(thumbnails: List<Bitmap>, thumbnailView: ViewGroup) {
        thumbnailLoader.addThumbnails(thumbnails, thumbnailView)
    }

    private fun invokeThumbnailCallback(params: ThumbnailDisplayParams, url: ImageUrl) {
        params.onThumbnailLoaded(url)
    }

    /**
     * Clears the main image first so a recycled holder never shows the previous item's picture.
     * The status is set to Loaded, Loading or Disabled, and updateLoadingState runs last on every
     * path so the placeholder and loading layout match that status.
     */
    protected fun bindThumbnail(params: ThumbnailDisplayParams) {
        thumbnailLoader.clearImage(params.thumbnailView)
        // Cached bitmaps take priority and need no network check or URL request.
        if (params.item.bitmapThumbnails.isNotEmpty()) {
            bindThumbnails(params.item.bitmapThumbnails, params.thumbnailAnimatedView)
            params.thumbnailAnimatedView.visibility = View.VISIBLE
            params.item.status = ThumbnailStatus.Loaded
        } else {
            // Without cached bitmaps, a thumbnail URL is requested only while the network is reachable
            if (NetworkStateHelper.hasNetwork(params.thumbnailAnimatedView.context)) {
                params.item.status = ThumbnailStatus.Loading
                // Unavailable items skip URL building and get a null callback right away instead
                // of a posted one.
                if (!params.item.itemDetails.isUnavailable) {
                    val imageUrl = params.urlBuilder.createActionRequest(
                        customerId = params.selectedCustomerId,
                        hostId = params.item.itemDetails.id,
                        siteRequired = true
                    )
                    // A null URL from the factory fires no callback, and the status stays Loading.
                    if (imageUrl != null) {
                        // Posting runs the callback later on the view's message queue, after this
                        // bind returns. The listener reads the wrapper width inside it, so by then
                        // layout may have assigned that width.
                        params.thumbnailAnimatedView.post {
                            invokeThumbnailCallback(params, imageUrl)
                        }
                    }
                } else {
                    params.onThumbnailLoaded(null)
                }
            } else {
                params.item.status = ThumbnailStatus.Disabled
            }
        }

        thumbnailLoader.updateLoadingState(
            item = params.item,
            placeholderImageView = params.placeholder,
            loadingLayout = params.loadingLayout
        )
    }

    class HeadingViewHolder(
        val binding: VideoBraleRioHeaderItemBinding
    ) : BaseBraleRioViewHolder(binding) {
        /**
         * The header text is resolved twice: once for display, and once wrapped in the
         * heading-label string for accessibility.
         */
        fun bind(item: BraleRioHeaderPresentable) {
            binding.videoBraleRioHeader.text = item.headerText.asString(context = binding.root.context)
            binding.videoBraleRioHeader.contentDescription = itemView.context.getString(
                R.string.accessibility_heading_label,
                item.headerText.asString(context = binding.root.context)
            )
            // Both branches set visibility, because a recycled holder may still have the button
            // shown from an earlier header.
            if (item.shouldShowInfoButton) {
                binding.videoBraleRioInfoButton.visibility = View.VISIBLE
            } else {
                binding.videoBraleRioInfoButton.visibility = View.GONE
            }
        }
    }

    class AiSearchSummaryViewHolder(
        private val binding: VideoBraleRioAiSearchSummaryItemBinding,
    ) : BaseBraleRioViewHolder(binding) {
        @Composable
        private fun renderAiSearchSummary(item: AiSearchSummaryPresentable) {
            aiSearchSummary(summary = item.summary, onFeedbackClick = item.onClick)
        }

        /**
         * Every bind replaces the Compose content hosted in the binding root, so the summary and
         * feedback handler always belong to the current item.
         */
        fun bind(item: AiSearchSummaryPresentable) {
            binding.root.setViewContentAndTheme {
                renderAiSearchSummary(item)
            }
        }
    }

    class TextViewHolder(
        private val binding: VideoBraleRioEmptyAiSearchResultsBinding,
    ) : BaseBraleRioViewHolder(binding) {
        /**
         * Only the message text changes per item; the rest of the layout is static.
         */
        fun bind(item: EmptyAiSearchResultsPresentable) = with(binding) {
            emptyMessage.text = item.emptyResultsMessage.asString(root.context)
        }
    }

    /**
     * hasStoriesPermission is fixed for the holder's lifetime and picks between the duration label
     * and the play glyph. selectedCustomerId and urlBuilder are only passed on to thumbnail
     * loading.
     */
    class VideoViewHolder(
        val binding: VideoBraleRioItemBinding,
        private val selectedCustomerId: Int,
        private val listener: BraleRioActionListener,
        private val urlBuilder: ActionRequestFactory,
        private val hasStoriesPermission: Boolean
    ) : BaseBraleRioViewHolder(binding) {
        fun bind(item: BraleRioVideoPresentable) = with(binding) {
            bindVideoClipDescription(binding, item.clipInfo)

            cameraName.text = item.clipInfo.title
            clipDescription.text = item.clipInfo.description
            timestamp.text = buildSubtitle(timestamp.context, item)
            protectedGlyph.visibility =
                if (item.clipInfo.isProtected) View.VISIBLE else View.GONE
            donatedGlyph.visibility = if (item.isClipAvailable) View.VISIBLE else View.GONE
            placeholder.visibility =
                if (item.isThumbnailMissing) View.VISIBLE else View.GONE
            checkbox.isChecked = item.isSelected
            // Duration views and the play glyph are reset to GONE here. Only bindDuration turns
            // them back on, and it runs only when shouldShowImage is true.
            videoBraleRioDurationLabel.visibility = View.GONE
            durationLabelText.visibility = View.GONE
            videoBraleRioPlayGlyph.visibility = View.GONE

            // The loading layout is hidden only for displayable thumbnails; otherwise
            // bindThumbnail's updateLoadingState decides it.
            if (item.isThumbnailDisplayable) {
                videoBraleRioLoadingLayout.visibility = View.GONE
            }

            // Removes animated frames left from the previous item before new bitmaps may be added.
            videoBraleRioThumbnailAnimated.removeAllViews()

            // Items without an image make no thumbnail request; the main image is just cleared.
            if (item.shouldShowImage) {
                bindDuration(item, binding)
            } else {
                thumbnailLoader.clearImage(videoBraleRioThumbnail)
            }
        }

        private fun bindDuration(item: BraleRioVideoPresentable, binding: VideoBraleRioItemBinding) = with(binding) {
            val minutes = item.durationMinutes
            val seconds = item.durationSeconds
            // For example, 3 minutes and 7 seconds gives "3:07", and 12 minutes and 7 seconds
            // gives "12:07". Minutes are not zero-padded; seconds always take two digits.
            val durationLabelContent = if (hasStoriesPermission) {
                String.format("%01d:%02d", minutes, seconds)
            } else {
                ""
            }

            durationLabelText.text = durationLabelContent
            videoBraleRioDurationLabel.visibility = if (hasStoriesPermission) View.VISIBLE else View.GONE
            durationLabelText.visibility = if (hasStoriesPermission) View.VISIBLE else View.GONE
            // The spoken duration is set even when the visible label is hidden by the permission.
            durationLabelText.contentDescription = durationLabelText.context.getString(
                R.string.saved_clip_duration_label_content_description,
                minutes,
                seconds
            )
            // The play glyph is the opposite of the duration label: it shows exactly when the
            // label does not.
            videoBraleRioPlayGlyph.visibility = if (hasStoriesPermission) View.GONE else View.VISIBLE

            bindThumbnail(
                ThumbnailDisplayParams(
                    item = item,
                    thumbnailView = videoBraleRioThumbnail,
                    thumbnailAnimatedView = videoBraleRioThumbnailAnimated,
                    placeholder = placeholder,
                    loadingLayout = videoBraleRioLoadingLayout,
                    selectedCustomerId = selectedCustomerId,
                    urlBuilder = urlBuilder,
                    onThumbnailLoaded = { url -> notifyThumbnailLoaded(item, url) }
                )
            )
        }

        /**
         * A non-null URL requests a thumbnail. A null URL falls back to a video load request, but
         * only for isNestBraleRio items; any other item does nothing.
         */
        private fun notifyThumbnailLoaded(item: BraleRioVideoPresentable, url: ImageUrl?) {
            if (url != null) {
                listener.onThumbnailRequested(item, url, binding.thumbnailWrapper.width)
            } else if (item.isNestBraleRio) {
                listener.onVideoLoadRequested(item, binding.thumbnailWrapper.width)
            }
        }

        /**
         * With quality present, the subtitle holds the date and the time on two lines; otherwise
         * it holds only the time. Quality needs both a specified quality and a non-zero score, so
         * a set quality with score 0.0 still gives time only.
         */
        private fun buildSubtitle(context: Context, item: BraleRioVideoPresentable): String {
            val clip = item.braleRio

            val hasQuality = clip.quality != ClipQuality.UNSPECIFIED && clip.qualityScore != 0.0
            val timeStr = DateTimeUtils.formatTimeOfDay(context, item.clipInfo.timestamp)
            val dateStr = DateUtils2.formatLocalDate(context, item.clipInfo.timestamp)

            return if (hasQuality) "$dateStr\n$timeStr" else timeStr
        }
    }

    class GalleryViewHolder(
        val binding: GallerySnapshotItemBinding,
        private val selectedCustomerId: Int,
        private val urlBuilder: ActionRequestFactory,
        private val listener: SnapshotActionListener
    ) : BaseBraleRioViewHolder(binding) {
        /**
         * Follows the same reset-then-bind order as the video row, but has no duration views and
         * no subtitle branching.
         */
        fun bind(item: SnapshotPresentable) = with(binding) {
            bindGalleryItemDescription(binding, item.snapshotInfo)

            galleryCameraName.text = item.snapshotInfo.title
            galleryDescription.text = item.snapshotInfo.description
            // Snapshots always show only the time of day, never the date.
            galleryTimestamp.text = DateTimeUtils.formatTimeOfDay(
                galleryTimestamp.context,
                item.snapshotInfo.timestamp
            )
            protectedGlyph.visibility =
                if (item.snapshotInfo.isProtected) View.VISIBLE else View.GONE
            placeholder.visibility = if (item.isThumbnailMissing) View.VISIBLE else View.GONE
            galleryCheckbox.isChecked = item.isSelected

            if (item.isThumbnailDisplayable) {
                galleryLoadingLayout.visibility = View.GONE
            }

            galleryThumbnailAnimated.removeAllViews()

            // Unlike the video row, the thumbnail is bound directly here, with no duration step in
            // between.
            if (item.shouldShowImage) {
                bindThumbnail(
                    ThumbnailDisplayParams(
                        item = item,
                        thumbnailView = galleryThumbnail,
                        thumbnailAnimatedView = galleryThumbnailAnimated,
                        placeholder = placeholder,
                        loadingLayout = galleryLoadingLayout,
                        selectedCustomerId = selectedCustomerId,
                        urlBuilder = urlBuilder,
                        onThumbnailLoaded = { url -> notifyThumbnailLoaded(item, url) }
                    )
                )
            } else {
                thumbnailLoader.clearImage(galleryThumbnail)
            }
        }

        /**
         * A null URL is ignored here; snapshots have no video-load fallback.
         */
        private fun notifyThumbnailLoaded(item: SnapshotPresentable, url: ImageUrl?) {
            if (url != null) {
                listener.onSnapshotThumbnailRequested(item, url, binding.galleryThumbnailWrapper.width)
            }
        }
    }

    /**
     * Bundles one row's thumbnail views with what bindThumbnail needs to build a URL.
     * onThumbnailLoaded receives either the built URL or null for unavailable items.
     */
    data class ThumbnailDisplayParams(
        val item: ThumbnailItemPresentable,
        val thumbnailView: ImageView,
        val thumbnailAnimatedView: ViewGroup,
        val placeholder: ImageView,
        val loadingLayout: RelativeLayout,
        val selectedCustomerId: Int,
        val urlBuilder: ActionRequestFactory,
        val onThumbnailLoaded: (ImageUrl?) -> Unit
    )
}
