/*
 * Concrete gauge that fixes the margins, derives the arc bounds from the view size, and draws each
 * marker as an indicator drawable with a smaller circular dot on top. The base class calls
 * drawMarker once per marker value during onDraw and passes the center it computed. Both shapes
 * are centered on that point with setCenteredBounds.
 */
package com.lorvirio.alarmmobile.android.view.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import compat.ContextColors
import com.lorvirio.alarmmobile.android.view.IndicatorDrawableFactory
import androidx.core.graphics.drawable.DrawableCompat as DrawableTint
import com.google.android.material.shape.RoundedCornerTreatment as CircleCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable as OutlineDrawable
import com.google.android.material.shape.RelativeCornerSize as RadiusTreatment
import com.google.android.material.shape.ShapeAppearanceModel as ShapeBuilder
import app.ui.DisplayUnits
import kotlin.math.roundToInt

class GaugeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractGaugeView(context, attributeSet, defStyleAttr) {

    companion object {
        private val iconSize = DisplayUnits.dpToPixels(18).roundToInt()
        private val markerSize = DisplayUnits.dpToPixels(10).roundToInt()

        private val horizontalMargin: Float = DisplayUnits.dpToPixels(10)
        private val topMargin: Float = DisplayUnits.dpToPixels(16)
        private val bottomMargin: Float = DisplayUnits.dpToPixels(4)
    }

    override fun drawMarker(
        markerIndex: Int,
        markerValue: Float,
        canvas: Canvas,
        coordinates: Coordinates
    ) {
        // Rounded corners sized at 0.5 of the side turn the square bounds into a circle; the shape
        // and both drawables are rebuilt on every marker draw.
        val shape = ShapeBuilder()
            .toBuilder()
            .setAllCorners(CircleCornerTreatment())
            .setAllCornerSizes(RadiusTreatment(0.5f))
            .build()
        val roundedBox = OutlineDrawable(shape)

        val indicator = IndicatorDrawableFactory().createIndicatorDrawable(context)
        val indicatorBounds = Rect()
        val markerBounds = Rect()

        // The 18dp indicator is drawn first so that the 10dp dot lands on top of it.
        setCenteredBounds(indicatorBounds, iconSize, coordinates.centerX, coordinates.centerY)
        indicator.bounds = indicatorBounds
        indicator.draw(canvas)

        // markerColor wins when it is set; both values are color resource ids resolved through the
        // context.
        val color: Int = markerColor ?: fillColor
        DrawableTint.setTint(roundedBox, ContextColors.resolveColor(context, color))
        setCenteredBounds(markerBounds, markerSize, coordinates.centerX, coordinates.centerY)
        roundedBox.bounds = markerBounds
        roundedBox.draw(canvas)
    }

    /**
     * The Companion qualifier is needed because an unqualified topMargin here resolves to this
     * property itself and would recurse.
     */
    override val topMargin: Float get() = Companion.topMargin

    override val bottomMargin: Float get() = Companion.bottomMargin

    override val horizontalMargin: Float get() = Companion.horizontalMargin

    /**
     * The bounds are inset 10dp on each side, 16dp from the top and 4dp from the bottom, and are
     * recomputed from the current width and height on each access.
     */
    override val bounds: Bounds
        get() {
            val left = horizontalMargin
            val top = topMargin
            val right = width - horizontalMargin
            val bottom = height - bottomMargin
            return Bounds(left, top, right, bottom)
        }
}
