/*
 * Models list rows as a sealed hierarchy keyed by a shared id. A date row carries preformatted
 * text. A video row carries display fields, its backing model, and mutable selection, placeholder
 * and thumbnail state.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.graphics.Bitmap

sealed class BaseBraleRioItem(open val id: String) {
    data class BraleRioDateItem(override val id: String, val formattedDate: String) : BaseBraleRioItem(id)
    data class BraleRioVideoItem(
        val modelItem: BraleRio,
        override val id: String,
        val cameraName: String,
        val description: String,
        val time: Long,
        val protected: Boolean,
        val donated: Boolean,
        val thumbnailUrl: String,
        val shouldShowImage: Boolean,
        val isNestBraleRio: Boolean = false,
        var selected: Boolean = false,
        var bitmapThumbnails: List<Bitmap> = listOf(),
        var hasPlaceholder: Boolean = false
    ): BaseBraleRioItem(id) {

        /**
         * True only for isNestBraleRio items that have a placeholder and no bitmaps yet.
         */
        fun shouldShowPlaceholder() = hasPlaceholder && isNestBraleRio && bitmapThumbnails.isEmpty()
        fun shouldHideLoading() = hasPlaceholder || !shouldShowImage || bitmapThumbnails.isNotEmpty()
        /**
         * Copies the bitmap list into a new ArrayList, so the copy and the original hold separate
         * lists that share the same bitmaps.
         */
        fun copyItem() = copy(bitmapThumbnails = ArrayList(bitmapThumbnails))
    }

}
