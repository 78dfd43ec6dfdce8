package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import compat.ContextColors
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor as MapMarker
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerFactory

/**
 * Every failure path returns MarkerFactory.defaultMarker(), never null.
 */
object MarkerIconFactory {

    /**
     * Creates a marker icon with an outline in a different color
     *
     * @param context The context to access resources
     * @param color The main color of the marker
     * @param outlineColor The color of the outline
     * @param drawableRes The resource ID of the main marker drawable
     * @param outlineDrawableRes The resource ID of the outline drawable
     * @return A bitmap descriptor for the marker
     */
    fun createMarkerWithOutline(
        context: Context,
        color: Int,
        outlineColor: Int,
        @DrawableRes drawableRes: Int,
        @DrawableRes outlineDrawableRes: Int
    ): MapMarker {
        // Get the main marker drawable
        val drawable = ContextColors.getDrawable(context, drawableRes)
        // Bitmap.createBitmap throws for a width or height of 0 or less, so the drawable needs a
        // positive intrinsic size.
        if (drawable != null) {
            // Set bounds to ensure the drawable renders at its intrinsic size
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            // Create a bitmap with the intrinsic dimensions of the drawable
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            // Tint and draw the main marker
            DrawableCompat.setTint(drawable, color)
            drawable.draw(canvas)

            // Get and tint the outline drawable
            val outlineDrawable = ContextColors.getDrawable(context, outlineDrawableRes)
            if (outlineDrawable != null) {
                // Center the outline drawable
                val left = (drawable.intrinsicWidth - outlineDrawable.intrinsicWidth) / 2
                val right = drawable.intrinsicWidth - left
                // The outline is top-aligned and drawn inside the main drawable's bitmap; parts
                // past its edges are clipped.
                outlineDrawable.setBounds(left, 0, right, outlineDrawable.intrinsicHeight)

                DrawableCompat.setTint(outlineDrawable, outlineColor)
                outlineDrawable.draw(canvas)
            }

            return MarkerFactory.fromBitmap(bitmap) ?: MarkerFactory.defaultMarker()
        }
        return MarkerFactory.defaultMarker()
    }

    /**
     * Creates a marker sized by the given dimension resources
     *
     * @param context The context to access resources
     * @param color The tint color of the marker
     * @param drawableRes The resource ID of the drawable
     * @param widthInDp Dimension resource ID of the marker width
     * @param heightInDp Dimension resource ID of the marker height
     * @return A bitmap descriptor for the marker
     */
    fun createMarker(
        context: Context,
        color: Int,
        @DrawableRes drawableRes: Int,
        @DimenRes widthInDp: Int,
        @DimenRes heightInDp: Int,
    ): MapMarker {
        val drawable = ContextColors.getDrawable(context, drawableRes)
        if (drawable != null) {
            // Set bounds to the requested marker size
            val markerWidth = context.resources.getDimensionPixelSize(widthInDp)
            val markerHeight = context.resources.getDimensionPixelSize(heightInDp)
            // The drawable is stretched to this size whatever its intrinsic size.
            drawable.setBounds(0, 0, markerWidth, markerHeight)

            // Create a bitmap of the marker size
            val bitmap = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            // Tint and draw the marker
            DrawableCompat.setTint(drawable, color)
            drawable.draw(canvas)

            // Falls back to the default marker when fromBitmap returns null.
            return MarkerFactory.fromBitmap(bitmap) ?: MarkerFactory.defaultMarker()
        }
        return MarkerFactory.defaultMarker()
    }

}
