/*
 * Renders drawable resources into bitmaps and wraps them as Google Maps BitmapDescriptor marker
 * icons. One method tints a base drawable at its intrinsic size and draws a tinted overlay
 * centered horizontally on top. The other tints a single drawable stretched to sizes read from
 * dimension resources. Both return the default map marker when the base drawable resource cannot
 * be loaded.
 */
package com.lorvirio.alarmmobile.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object DrawableUtils {
    /**
     * The bitmap takes the base drawable's intrinsic width and height, which must both be positive
     * for Bitmap.createBitmap to succeed.
     */
    fun fromResourceToBitmap(context: Context, color: Int, overlayColor: Int, resourceId: Int, overlayResourceId: Int): BitmapDescriptor {
        var bitmapDescriptor: BitmapDescriptor? = null

        val drawable = ContextCompat.getDrawable(context, resourceId)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap: Bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Apply background color
            DrawableCompat.setTint(drawable, color)
            drawable.draw(canvas)

            // If the overlay resource cannot be loaded, it is skipped and the tinted base alone is
            // returned.
            ContextCompat.getDrawable(context, overlayResourceId)?.let {
                // Show overlay icon on top of background
                // Center overlay icon horizontally based on the width difference
                val marginOffset: Int = (drawable.intrinsicWidth - it.intrinsicWidth) / 2
                // For a 48-pixel-wide base and a 24-pixel-wide overlay, the offset is 12 and the
                // overlay spans 12 to 36. A wider overlay gives a negative offset and is clipped
                // at the bitmap edges.
                it.setBounds(
                    marginOffset,
                    0,
                    drawable.intrinsicWidth - marginOffset,
                    it.intrinsicHeight
                )
                DrawableCompat.setTint(it, overlayColor)
                it.draw(canvas)
            }

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return bitmapDescriptor ?: BitmapDescriptorFactory.defaultMarker()
    }

    fun fromResourceToBitmapWithSize(context: Context, color: Int, resourceId: Int, widthResourceId: Int, heightResourceId: Int): BitmapDescriptor {
        var bitmapDescriptor: BitmapDescriptor? = null

        val drawable = ContextCompat.getDrawable(context, resourceId)
        if (drawable != null) {
            // Pixel sizes come from dimension resources, so the drawable is stretched to these
            // bounds rather than drawn at its intrinsic size.
            val width = context.resources.getDimensionPixelSize(widthResourceId)
            val height = context.resources.getDimensionPixelSize(heightResourceId)
            drawable.setBounds(0, 0, width, height)
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Apply background color
            DrawableCompat.setTint(drawable, color)
            drawable.draw(canvas)

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return bitmapDescriptor ?: BitmapDescriptorFactory.defaultMarker()
    }
}
