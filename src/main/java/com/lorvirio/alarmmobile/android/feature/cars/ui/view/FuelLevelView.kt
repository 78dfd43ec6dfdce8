/*
 * Draws a fuel gauge as arc sections spread over a fixed 230 degree sweep. setFuelParts stores the
 * counts and invalidates. onDraw then places each section and colours it through one shared Paint,
 * whose stroke is set up once in onFinishInflate.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import compat.ContextColors
import app.resources2.ColorResources
import app.ui.DisplayUnits

class FuelLevelView : View {

    //region Lifecycle

    @Suppress("unused")
    constructor(context: Context) : super(context) {
        // A view built in code is never inflated, so onFinishInflate is called here to set up the
        // stroke.
        onFinishInflate()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        configurePaint()
    }

    //endregion Lifecycle

    //region Public Interface

    fun setFuelParts(fullSections: Int, totalSections: Int) {
        this.fullSections = fullSections
        this.totalSections = totalSections
        invalidate()
    }

    //endregion Public Interface

    //region Private Implementation

    private fun paintFor(sectionIndex: Int): Paint {
        // Recolours and returns the single shared paint, so each result must be drawn before the
        // next call.
        paint.color = ContextColors.getColor(context, fuelColorRes(sectionIndex))
        return paint
    }

    private fun fuelColorRes(sectionIndex: Int): Int =
        when (sectionIndex) {
            0 -> ColorResources.fuel_empty
            1 -> ColorResources.fuel_level_very_low
            2 -> ColorResources.fuel_level_low
            else -> ColorResources.fuel_level_good
        }

    private fun configurePaint() {
        paint.apply {
            strokeCap = Paint.Cap.BUTT
            isAntiAlias = true
            strokeWidth = DisplayUnits.dpToPixels(9)
            style = Paint.Style.STROKE
        }
    }

    //endregion Private Implementation

    //region Drawing

    private val paint = Paint()
    private val arcBounds = RectF()
    private val inset = DisplayUnits.dpToPixels(5)

    private var fullSections = 0
    private var totalSections = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The 5dp inset keeps the 9dp stroke, which is centred on the arc path, inside the view.
        arcBounds.set(0 + inset, 0 + inset, width - inset, height - inset)

        val padding = ARC_PADDING
        // Example: 4 sections give 230/4 - 5 = 52.5 degrees each. With 0 sections, repeat draws
        // nothing.
        val sweep = ARC_TOTAL_DEGREES / totalSections - padding

        repeat(totalSections) { i ->
            val startAngle = ARC_START_DEGREES + (i * (sweep + padding)) + (padding / 2)
            // Every full section takes the colour picked by the full count, so 1 full gives very
            // low, 2 gives low and 3 or more gives good. The other sections use the empty colour.
            val sectionIdx = if (i < fullSections) fullSections else 0

            canvas.drawArc(arcBounds, startAngle, sweep, false, paintFor(sectionIdx))
        }
    }

    //endregion Drawing

    companion object {
        // The sections share a 230 degree arc that starts at 155 degrees
        private const val ARC_START_DEGREES = 155f
        private const val ARC_TOTAL_DEGREES = 230f
        private const val ARC_PADDING = 5f // This many degrees between each arc section
    }

}
