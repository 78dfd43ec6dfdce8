/*
 * Constrains a FrameLayout's measured size to an aspect ratio and can undo any scale or move
 * applied to it. The AspectRatioMeasurer holds the ratio, and onMeasure passes it the incoming
 * specs together with the current scaleType. setAspectRatio stores a new ratio, asks for a new
 * layout, clears the transform and then tells every registered ScaleChangeListener that the scale
 * is back to 1. The scale type is taken from XML only when the view is inflated with attributes.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources2.StyleableAttrs
import app.video.gesture.ScaleChangeListener
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer

open class DynamicAspectRatioFrameLayout : FrameLayout {
    private val aspectRatioHelper = AspectRatioMeasurer()
    /**
     * A set, so adding the same listener twice keeps one entry and addListener returns false the
     * second time.
     */
    private val listeners = HashSet<ScaleChangeListener>()
    var scaleType: AspectRatioMeasurer.ScaleType = AspectRatioMeasurer.ScaleType.FIT_CENTER

    private fun notifyListenersReset() {
        for (listener in listeners) {
            // Always reports 1.0, because this is only reached after the transform has been reset.
            listener.onScaleChanged(1.0F)
        }
    }

    fun addListener(listener: ScaleChangeListener) : Boolean {
        return listeners.add(listener)
    }

    /**
     * Puts the view back where layout placed it: x and y return to left and top, and the pivot
     * moves to the centre so later scaling grows from the middle.
     */
    fun resetTransform() {
        scaleX = 1.0f
        scaleY = 1.0f
        x = left.toFloat()
        y = top.toFloat()
        pivotX = width / 2.0f
        pivotY = height / 2.0f
    }

    fun resetAndNotify() {
        resetTransform()
        notifyListenersReset()
    }

    fun setAspectRatio(aspectRatio: Float) {
        aspectRatioHelper.setAspectRatio(aspectRatio)
        // The new ratio only takes effect on the next measure pass, which requestLayout schedules.
        requestLayout()
        invalidate()
        resetAndNotify()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measurer returns the adjusted width and height specs in point.x and point.y;
        // FrameLayout then measures its children against those specs.
        val point = aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec, scaleType);
        super.onMeasure(point.x, point.y)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        scaleType = AspectRatioMeasurer.ScaleType.FIT_CENTER
    }

    constructor(context: Context) : super(context) {
        scaleType = AspectRatioMeasurer.ScaleType.FIT_CENTER
    }

    /**
     * Only this constructor reads the XML attribute; a missing attribute reads as 0 and an unknown
     * value also falls back to FIT_CENTER.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = AspectRatioMeasurer.ScaleType.FIT_CENTER
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.DynamicAspectRatioFrameLayout)

        // Read xml value
        scaleType = when (typedArray.getInt(StyleableAttrs.DynamicAspectRatioFrameLayout_scaleTypeAdc, 0)) {
            0 -> AspectRatioMeasurer.ScaleType.FIT_CENTER
            1 -> AspectRatioMeasurer.ScaleType.CENTER_CROP
            2 -> AspectRatioMeasurer.ScaleType.MAX_HEIGHT_50
            else -> AspectRatioMeasurer.ScaleType.FIT_CENTER
        }

        // The TypedArray must be recycled once it has been read.
        typedArray.recycle()
    }

}
