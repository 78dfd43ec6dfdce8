/*
 * Renders geofences onto an optional Google map: for each fence it adds a translucent circle, a
 * marker tagged with the fence, and optionally a text label marker. Colors are picked from
 * FenceAdapter.fenceColors by list index. The replaceable attributes object sets fill alpha, glyph
 * size, which fences get a glyph icon and whether labels appear. With a null map the options are
 * still built but nothing is added.
 */
package app.pridaro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import app.geofence.GeoFenceItem
import app.res.DimenRes
import app.resources2.R2
import app.util2.MarkerIconFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import compat.ContextColors
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIcons
import geofence2.FenceAdapter

/** Draws geofences on a [MapController]. */
class FenceDrawer(
        private val context: Context,
        private val map: MapController?,
        var attributes: FenceDrawingAttributes =
                FenceDrawingAttributes(context.resources.getInteger(
                        R2.IntegerResIds.ambient_fence_color_transparency))
) {
    /** Draw all fences on the given map. */
    fun drawFences(items: List<GeoFenceItem>, isCommercial: Boolean) {
        // The index picks the color and cycles, e.g. with 4 colors the fifth fence (i=4) reuses
        // the first color.
        items.forEachIndexed { i, fence ->
            val position = LatLng(fence.centerLatitude, fence.centerLongitude)
            // Entries of fenceColors are color resource ids, resolved here to ARGB ints.
            val fenceTintColor = context.getColor(
                    FenceAdapter.fenceColors[i % FenceAdapter.fenceColors.size])

            // We create each fence in 3 steps:
            // 1. Add a circle filled with the fence color at the configured alpha.
            val fillOptions = CircleOptions()
                    .center(position)
                    .radius(fence.insideRadiusMeters.toDouble())
                    .strokeColor(fenceTintColor)
                    .strokeWidth(context.resources.getDimension(
                            R2.DimenRes.ambient_location_fence_stroke_width))
                    .fillColor(Color.argb(attributes.alphaForFillIcon,
                            Color.red(fenceTintColor),
                            Color.green(fenceTintColor),
                            Color.blue(fenceTintColor)))
            // The stroke keeps the full tint while the fill keeps its RGB and swaps in
            // alphaForFillIcon as alpha.
            map?.addCircle(fillOptions)
            // 2. Add a marker with the fence icon and the fence name as its title.
            val markerOptions = MarkerOptions()
                    .position(position)
                    .visible(true)
                    .title(fence.fenceName)
            // Fences passing the filter, by default entry fences, get a glyph icon sized
            // glyphSize; isCommercial picks the glyph.
            if (attributes.filter(fence)) {
                markerOptions.icon(MarkerIconFactory.createMarker(context,
                        fenceTintColor,
                        if (isCommercial) R2.DrawableResources.icn_scenes_commercial_open
                            else R2.DrawableResources.icn_thermostat_home,
                        attributes.glyphSize,
                        attributes.glyphSize))
            } else {
                // All other fences get the generic location pin, tinted and outlined in white.
                markerOptions.icon(MarkerIconFactory.createMarkerWithOutline(context,
                        fenceTintColor,
                        context.getColor(android.R.color.white),
                        R2.DrawableResources.icn_location,
                        R2.DrawableResources.icn_location_outline))
            }
            val fenceMarker = map?.addMarker(markerOptions)
            // The tag lets marker handlers map a marker back to its GeoFenceItem; it is set only
            // when the map returned a marker.
            fenceMarker?.setTag(fence)

            // 3. Optionally add a second marker at the same position that shows the fence name as a label.
            if (attributes.showLabels) {
                // This marker has no title or tag, so it only shows the label bitmap.
                val labelMarkerOptions = MarkerOptions().position(position).visible(true)
                labelMarkerOptions.icon(createFenceLabel(
                        context,
                        fence.fenceName,
                        fenceTintColor))
                // Tell the marker that the text should appear BELOW the icon.
                labelMarkerOptions.anchor(0.5f, 0f)
                map?.addMarker(labelMarkerOptions)
            }
        }
    }

    /**
     * Creates a bitmap for label.
     */
    private fun createFenceLabel(context: Context, fenceId: String, paddingColor: Int): MarkerIcon {
        val labelFontSize = context.resources.getDimension(DimenRes.text_size_small)
        val labelHorizontalPadding = context.resources.getDimension(
                R2.DimenRes.ambient_fence_label_horizontal_padding)
        val labelBottomPadding = context.resources.getDimension(
                R2.DimenRes.ambient_fence_label_bottom_padding)
        // The bottom padding is doubled to give the total vertical padding around the text.
        val labelPaddingTotal = labelBottomPadding * 2
        val labelCornerRadius = context.resources.getDimension(
                R2.DimenRes.ambient_fence_label_corner_radius)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = labelFontSize
        textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textPaint.color = ContextColors.getColor(context, android.R.color.white)
        val paddingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        paddingPaint.color = paddingColor

        // Width is text width plus padding on both sides, height is font size plus doubled bottom
        // padding, both truncated to Int, e.g. 80 + 2×8 = 96 px wide.
        val bitmap = Bitmap.createBitmap(
                (textPaint.measureText(fenceId) + labelHorizontalPadding * 2).toInt(),
                (labelFontSize + labelPaddingTotal).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The rounded rectangle fills the whole bitmap, so the fence color shows as the label
        // background.
        canvas.drawRoundRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                labelCornerRadius, labelCornerRadius, paddingPaint)
        // The baseline sits labelPaddingTotal above the bottom, e.g. font 28 and bottom padding 6
        // give height 40 and baseline y=28.
        canvas.drawText(fenceId, labelHorizontalPadding, canvas.height.toFloat() - labelPaddingTotal,
                textPaint)
        return MarkerIcons.fromBitmap(bitmap)
    }

    /**
     * Appearance of the drawn fences. Only [alphaForFillIcon] takes part in equality.
     */
    data class FenceDrawingAttributes(val alphaForFillIcon: Int) {
        /**
         * Body properties are mutable, start at these defaults in every instance and are not
         * carried over by copy().
         */
        var glyphSize: Int = DimenRes.glyph_size_medium

        /** Decides whether a fence gets the structure icon instead of the location icon. */
        var filter: (GeoFenceItem) -> Boolean = { it.isEntryFence }

        /**
         * Off by default, so drawFences adds no label markers unless a caller enables it.
         */
        var showLabels: Boolean = false
    }

    companion object {}
}
