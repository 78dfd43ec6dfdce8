/*
 * Glide target for one thumbnail. It stores the raw bitmap in the shared reference, scales it to
 * the given width, caches it under the item key and pushes it to the presenter's gallery item.
 * Cleared or failed loads push null instead.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.doorbell2.ItemPresentable
import app.image.BitmapUtils
import kotlin.jvm.internal.Ref
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(
    private val resourceRef: Ref.ObjectRef<Bitmap?>,
    private val width: Int,
    private val presenter: ZalnoZaVideoPresenterImpl,
    private val item: ItemPresentable.ThumbnailItemPresentable,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resourceRef.element = resource
        // When scaleToWidth returns null, nothing is cached and the gallery item is not updated,
        // though the raw bitmap is already stored.
        BitmapUtils.scaleToWidth(resource, width)?.let { scaledResource ->
            val bitmaps = listOf(scaledResource)
            presenter.bitmapCache.put(item.key, bitmaps)
            presenter.updateGalleryItem(item, true, bitmaps)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        presenter.updateGalleryItem(item, true, null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        presenter.updateGalleryItem(item, true, null)
    }
}
