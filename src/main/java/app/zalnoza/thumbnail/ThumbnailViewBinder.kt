package app.zalnoza.thumbnail

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.resources2.LayoutIds

/**
 * Stateless helpers for binding a bitmap [List] to a [ViewGroup] of `ImageView`s.
 */
internal class ThumbnailViewBinder {

    /**
     * Inflates [LayoutIds.viewflipper_image_saved_clip] (or [layoutResId] when provided) for each
     * entry in [bitmaps] and adds it to [thumbnailsContainer].
     */
    fun addThumbnails(
        bitmaps: List<Bitmap>,
        thumbnailsContainer: ViewGroup,
        layoutResId: Int = LayoutIds.viewflipper_image_saved_clip,
    ) {
        // Existing children are kept, so calling again for the same container adds a second set of
        // images. An empty list adds nothing.
        for (bitmap in bitmaps) {
            val imageView = LayoutInflater.from(thumbnailsContainer.context)
                .inflate(layoutResId, thumbnailsContainer, false) as ImageView
            imageView.setImageBitmap(bitmap)
            thumbnailsContainer.addView(imageView)
        }
    }

    /** Clears the displayed image. */
    fun clearImage(imageView: ImageView) {
        // Drops the view's reference to the previous bitmap.
        imageView.setImageDrawable(null)
    }

    /**
     * Shows or hides the placeholder and progress bar for the item's [ThumbnailStatus]. Loading
     * shows the progress bar, Loaded hides both, and Disabled shows the placeholder.
     */
    fun updateLoadingState(
        item: ThumbnailItem,
        placeholder: ImageView,
        loadingLayout: RelativeLayout,
    ) {
        val state = when (item.status) {
            is ThumbnailStatus.Loading -> ThumbnailLoadingState(
                isPlaceholderVisible = false,
                isProgressBarVisible = true,
            )
            is ThumbnailStatus.Loaded -> ThumbnailLoadingState(
                isPlaceholderVisible = false,
                isProgressBarVisible = false,
            )
            is ThumbnailStatus.Disabled -> ThumbnailLoadingState(
                isPlaceholderVisible = true,
                isProgressBarVisible = false,
            )
        }

        // GONE rather than INVISIBLE, so hidden views take no layout space.
        placeholder.visibility = if (state.isPlaceholderVisible) View.VISIBLE else View.GONE
        loadingLayout.visibility = if (state.isProgressBarVisible) View.VISIBLE else View.GONE
    }
}
