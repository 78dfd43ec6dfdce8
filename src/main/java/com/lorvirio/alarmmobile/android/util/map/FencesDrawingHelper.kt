/*
 * Draws geofences on a Google map. For each GeoFenceItem it adds a circle at the fence center with
 * the fence's inside radius and a marker tagged with the item, plus an optional text label marker.
 * Colors cycle through PlacesAdapter.FENCE_COLOR_IDS by list position. FenceDrawingAttributes
 * holds the options read during each draw: fill alpha, label display, home icon size and a
 * predicate that picks home fences. When map is null nothing is added, but the icons and labels
 * are still built.
 */
package com.lorvirio.alarmmobile.android.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesAdapter
import com.lorvirio.alarmmobile.android.util.DrawableUtils
import com.lorvirio.alarmmobile.nordevio.response.GeoFenceItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The default attributes take the fill alpha from an integer resource. Because attributes is a
 * var, callers can replace or adjust it between drawFences calls.
 */
class FencesDrawingHelper(
    private val context: Context,
    private val map: GoogleMap?,
    var attributes: FenceDrawingAttributes = FenceDrawingAttributes(
        context.resources.getInteger(R.integer.ambient_fence_color_transparency)
    )
) {

    companion object

    class FenceDrawingAttributes(
        val alphaForFillIcon: Int,
    ) {
        var showLabels = false
        /**
         * Holds a dimension resource id, not pixels, and it is passed as both size arguments for
         * the home icon.
         */
        var fenceIconSize = R.dimen.glyph_size_medium
        /**
         * By default no fence counts as home, so every fence gets the location pin unless this
         * predicate is replaced.
         */
        var isHomeCheck: (GeoFenceItem) -> Boolean = { false }
    }

    /**
     * Only adds overlays and never clears the map, so calling it twice draws each fence twice. The
     * open flag affects only home fences.
     */
    fun drawFences(items: List<GeoFenceItem>, open: Boolean) {
        items.forEachIndexed { index, it ->
            val latLng = LatLng(it.centerLatitude, it.centerLongitude)
            // Colors cycle by position. For example, with four color ids the fence at index 5 uses
            // the id at 5 % 4 = 1.
            val fenceColor = context.getColor(PlacesAdapter.FENCE_COLOR_IDS[index % PlacesAdapter.FENCE_COLOR_IDS.size])
            val alphaForFillIcon = attributes.alphaForFillIcon

            // The fill reuses the fence color's RGB with alphaForFillIcon as its alpha (0 to 255),
            // so the stroke is drawn in the full color and the interior in a translucent tint of
            // it.
            val fenceOptions = CircleOptions()
                .center(latLng)
                .radius(it.insideRadiusMeters)
                .strokeColor(fenceColor)
                .strokeWidth(
                    context.resources.getDimension(R.dimen.ambient_location_fence_stroke_width)
                )
                .fillColor(
                    Color.argb(
                        alphaForFillIcon,
                        Color.red(fenceColor),
                        Color.green(fenceColor),
                        Color.blue(fenceColor)
                    )
                )

            map?.addCircle(fenceOptions)

            val markerOptions = MarkerOptions().apply {
                position(latLng)
                visible(true)
                title(it.fenceName)

                if (attributes.isHomeCheck(it)) {
                    // For home fences, open picks one drawable and closed picks the other, and
                    // both are given the fence color and the configured size.
                    val finalIconId = if (open) R.drawable.icn_scenes_commercial_open else R.drawable.icn_thermostat_home

                    icon(
                        DrawableUtils.fromResourceToBitmapWithSize(
                            context,
                            fenceColor,
                            finalIconId,
                            attributes.fenceIconSize,
                            attributes.fenceIconSize,
                        )
                    )
                } else {
                    // Other fences use the location drawable and its outline, given the fence
                    // color and white.
                    icon(
                        DrawableUtils.fromResourceToBitmap(
                            context,
                            fenceColor,
                            context.getColor(R.color.white),
                            R.drawable.icn_location,
                            R.drawable.icn_location_outline
                        )
                    )
                }
            }

            val marker = map?.addMarker(markerOptions)
            // The tag lets code holding the marker get its GeoFenceItem back. The label marker
            // added below carries no tag.
            marker?.tag = it

            if (attributes.showLabels) {
                val labelMarkerOptions = MarkerOptions().apply {
                    position(latLng)
                    visible(true)
                    icon(
                        getBitmapTextMarker(
                            context,
                            it.fenceName,
                            fenceColor
                        )
                    )
                    // An anchor of (0.5, 0) puts the label's top center on the fence center, so
                    // the label hangs below that point.
                    anchor(0.5f, 0f)
                }

                map?.addMarker(labelMarkerOptions)
            }
        }
    }

    private fun getBitmapTextMarker(context: Context, text: String, fillColor: Int): BitmapDescriptor {
        val textSize = context.resources.getDimension(R.dimen.text_size_small)
        val horizontalPadding = context.resources.getDimension(R.dimen.ambient_fence_label_horizontal_padding)
        // The doubled padding is added below textSize to set the bitmap height, and the text
        // baseline is placed that same distance above the bottom edge. For example, a text size of
        // 12 and a padding of 4 give a bottomPadding of 8, a height of 20 and a baseline at y =
        // 12.
        val bottomPadding = context.resources.getDimension(R.dimen.ambient_fence_label_bottom_padding) * 2
        val cornerRadius = context.resources.getDimension(R.dimen.ambient_fence_label_corner_radius)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.apply {
            this.textSize = textSize
            this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            this.color = ContextCompat.getColor(context, android.R.color.white)
        }

        val roundedRectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = fillColor
        }

        // The bitmap width is the measured text width plus padding on both sides, truncated by
        // toInt. For example, 50.7 + 2 × 6 = 62.7 becomes 62 px.
        val textBounds = textPaint.measureText(text)
        val bitmap = Bitmap.createBitmap(
            (textBounds + 2 * horizontalPadding).toInt(),
            (textSize + bottomPadding).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // The rounded rectangle fills the whole bitmap with the fence color before the white text
        // is drawn over it.
        canvas.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            roundedRectanglePaint
        )

        // Placing x at horizontalPadding left-aligns the text inside the padding, and y is the
        // text baseline, not its top.
        canvas.drawText(text, horizontalPadding, canvas.height - bottomPadding, textPaint)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
