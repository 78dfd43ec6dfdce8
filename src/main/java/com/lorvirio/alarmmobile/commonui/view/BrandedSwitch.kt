/*
 * Material switch that tints its thumb and track with the branded toolbar color when checked and
 * with grey resources when unchecked, with disabled states at half alpha. It also exposes whether
 * a touch or a click is currently being processed.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import branding.BrandingDelegate
import compat.ContextColors
import com.lorvirio.alarmmobile.commonui.R
import com.google.android.material.switchmaterial.SwitchMaterial
import graphics.ColorMath

open class BrandedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchMaterial(context, attrs, defStyle) {
    private val colorUtils = BrandingDelegate()
    /**
     * ColorStateList takes the first spec that matches, so the two disabled specs must come before
     * the plain checked and unchecked ones. The color array in createTintList follows this same
     * order.
     */
    private val enabledStates = arrayOf(
        intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

    private var touching = false

    init {
        // Thumb and track follow the branded toolbar color when checked
        val toolbarColor: Int = colorUtils.getToolbarColor(context)
        val thumbColor = ContextColors.getColor(context, R.color.switch_thumb_grey_color)
        val trackPrimary = toolbarColor
        val trackSecondary = ContextColors.getColor(context, R.color.switch_track_grey_color)
        // Only the checked track gets the 97 alpha; the grey track keeps its resource color.
        val trackColor = ColorMath.withAlpha(trackPrimary, 97)
        thumbTintList = createTintList(toolbarColor, thumbColor)
        trackTintList = createTintList(trackColor, trackSecondary)
    }

    // Disabled states use half of the color's own alpha
    private fun createTintList(colorOn: Int, colorOff: Int): ColorStateList {
        val colors = intArrayOf(
            ColorMath.withAlpha(
                colorOn,
                ((colorOn shr 24 and 0xFF) * 0.5f).toInt()
            ),
            ColorMath.withAlpha(
                colorOff,
                ((colorOff shr 24 and 0xFF) * 0.5f).toInt()
            ),
            colorOn,
            colorOff
        )
        return ColorStateList(enabledStates, colors)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The flag is true only while the superclass handles the event, and finally clears it even
        // if that throws. Listeners reached synchronously from here, such as a checked-change
        // listener, therefore see isTouching return true.
        touching = true
        try {
            return super.onTouchEvent(event)
        } finally {
            touching = false
        }
    }

    override fun performClick(): Boolean {
        touching = true
        try {
            return super.performClick()
        } finally {
            touching = false
        }
    }

    fun isTouching(): Boolean {
        return touching
    }

    companion object
}
