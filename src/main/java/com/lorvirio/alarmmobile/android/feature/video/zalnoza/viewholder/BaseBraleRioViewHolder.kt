/*
 * RecyclerView view holders for a list that mixes saved video clips with date headers; being a
 * sealed class, the base fixes the two row kinds, so an adapter can branch over them exhaustively.
 * The video holder's bind fills the text, glyphs and checkbox, empties the ViewFlipper, then picks
 * one thumbnail path. Frames already held on the item go straight into the flipper. If the item
 * has no frames but the device is online, a loading state is shown and the listener is asked for a
 * thumbnail URL. Offline, a placeholder is shown. Non-Nest clips load a frame image through
 * urlBuilder. The date holder only sets the header text and its spoken label.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.viewholder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.VideoBraleRioDateItemBinding
import com.lorvirio.alarmmobile.android.databinding.VideoBraleRioItemMvpBinding
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.adapter.ZalnoZaAdapter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseBraleRioItem
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.android.webservice.listener.UrlBuilder

sealed class BaseBraleRioViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Row for one clip; selectedCustomerId is used only to build the alarm clip frame URL, and
     * listener is called back when a Nest clip still needs its thumbnail URL.
     */
    class BraleRioViewHolder(
        val binding: VideoBraleRioItemMvpBinding,
        private val selectedCustomerId: Int,
        private val listener: ZalnoZaAdapter.BraleRioListener,
        private val urlBuilder: UrlBuilder
    ) : BaseBraleRioViewHolder(binding) {
        /**
         * Holders are recycled, so each bind must overwrite every view state that a previous item
         * could have left behind.
         */
        fun bind(item: BaseBraleRioItem.BraleRioVideoItem) {
            binding.videoBraleRioCameraName.text = item.cameraName
            binding.videoBraleRioDescription.text = item.description

            binding.videoBraleRioTimestamp.text = StringUtils.getHistoryTimeFormatted(
                binding.videoBraleRioTimestamp.context,
                item.time
            )
            binding.protectedGlyph.setVisibilityVisibleOrGone(item.protected)
            binding.donatedGlyph.setVisibilityVisibleOrGone(item.donated)
            // For Nest clips this placeholder state can be overridden later in the same bind by
            // updateNestThumbnailLoadingState.
            binding.placeholder.setVisibilityVisibleOrGone(item.shouldShowPlaceholder())
            binding.videoBraleRioCheckbox.isChecked = item.selected

            // The loading layout is only hidden here, never shown; otherwise it keeps its earlier
            // state until a thumbnail branch sets it.
            if (item.shouldHideLoading()) {
                binding.videoBraleRioLoadingLayout.visibility = View.GONE
            }
            // Clean up any old viewflipper thumbnails
            binding.videoBraleRioThumbnailAnimated.removeAllViews()
            if (item.shouldShowImage) {
                displayThumbnail(item)
            } else {
                disableThumbnail()
            }
        }

        /**
         * Leaves the loading layout and placeholder as bind set them; only the static image and
         * play glyph are reset.
         */
        private fun disableThumbnail() {
            binding.videoBraleRioThumbnail.setImageDrawable(null)
            binding.videoBraleRioPlayGlyph.visibility = View.GONE
        }

        private fun displayThumbnail(item: BaseBraleRioItem.BraleRioVideoItem) {
            when {
                item.isNestBraleRio -> displayNestThumbnail(item)
                // Otherwise it's an alarm clip
                else -> displayAlarmThumbnail(item.thumbnailUrl)
            }
        }

        /**
         * The static image is cleared first so a recycled row does not show the previous clip's
         * frame behind the flipper.
         */
        private fun displayNestThumbnail(item: BaseBraleRioItem.BraleRioVideoItem) {
            binding.videoBraleRioThumbnail.setImageDrawable(null)
            when {
                // Frames already on the item win over the connectivity check, so they still show
                // when offline and no request is made.
                item.bitmapThumbnails.isNotEmpty() -> {
                    val bitmaps: List<Bitmap> = item.bitmapThumbnails
                    addBitmaps(bitmaps)
                    binding.videoBraleRioThumbnailAnimated.visibility = View.VISIBLE
                    updateNestThumbnailLoadingState(
                        showPlaceholder = false,
                        showPlayGlyph = true,
                        showLoading = false
                    )
                }
                // Online with no frames: show the loading layout and play glyph now, and ask for a
                // URL; the listener is presumably expected to supply frames that a later bind
                // shows.
                Connectivity.isConnected(binding.videoBraleRioThumbnailAnimated.context) -> {
                    updateNestThumbnailLoadingState(
                        showPlaceholder = false,
                        showPlayGlyph = true,
                        showLoading = true
                    )
                    // Request a new url if not local
                    binding.videoBraleRioThumbnailAnimated.post {
                        // The call is queued to run later on the UI thread, which gives the
                        // wrapper a chance to be laid out so the width passed is not 0 on a fresh
                        // row.
                        listener.generateThumbnailUrlForNestBraleRio(
                            item,
                            binding.videoBraleRioThumbnailWrapper.width
                        )
                    }
                }
                else -> {
                    // Offline and nothing cached: only the placeholder is shown.
                    updateNestThumbnailLoadingState(showPlaceholder = true, showPlayGlyph = false, showLoading = false)
                }
            }
        }

        /**
         * All three views are set on every call, so no branch inherits a stale state from an
         * earlier bind.
         */
        private fun updateNestThumbnailLoadingState(showPlaceholder: Boolean, showPlayGlyph: Boolean, showLoading: Boolean) {
            binding.videoBraleRioLoadingLayout.setVisibilityVisibleOrGone(showLoading)
            binding.placeholder.setVisibilityVisibleOrGone(showPlaceholder)
            binding.videoBraleRioPlayGlyph.setVisibilityVisibleOrGone(showPlayGlyph)
        }

        /**
         * Each bitmap becomes one child ImageView, added in list order; bind already emptied the
         * flipper, so children do not pile up across rebinds. Inflating with attachToRoot false,
         * then calling addView, gives each image the flipper's layout params.
         */
        private fun addBitmaps(imagesUris: List<Bitmap>) {
            imagesUris.forEach { bitmap ->
                val viewFlipper: ViewFlipper = binding.videoBraleRioThumbnailAnimated
                val imageView = LayoutInflater.from(viewFlipper.context)
                    .inflate(R.layout.viewflipper_image_saved_clip, viewFlipper, false) as ImageView

                imageView.setImageBitmap(bitmap)
                viewFlipper.addView(imageView)
            }
        }

        /**
         * The frame URL comes from the customer id and the item's thumbnailUrl; the builder is
         * handed the loading layout and the play glyph as the views to switch during and after the
         * load.
         */
        private fun displayAlarmThumbnail(thumbnailUrl: String) {
            binding.videoBraleRioThumbnail.visibility = View.VISIBLE

            urlBuilder
                .getVideoClipFrameUrl(selectedCustomerId, thumbnailUrl, true)
                .asDrawable(binding.videoBraleRioThumbnail.context)
                .setLoadingViews(binding.videoBraleRioLoadingLayout)
                .displayingViews(binding.videoBraleRioPlayGlyph)
                .centerCropPlaceholder()
                .intoView(binding.videoBraleRioThumbnail)
        }
    }

    /**
     * Header row showing an already formatted date.
     */
    class DateViewHolder constructor(private val binding: VideoBraleRioDateItemBinding) : BaseBraleRioViewHolder(binding) {
        fun bind(item: BaseBraleRioItem.BraleRioDateItem) {
            binding.videoBraleRioTimestamp.text = item.formattedDate
            // The spoken label wraps the same date in the heading string resource, so
            // accessibility services announce it as a heading.
            binding.videoBraleRioTimestamp.contentDescription = binding.videoBraleRioTimestamp.context.getString(
                R.string.accessibility_heading_label,
                item.formattedDate
            )
        }
    }
}
