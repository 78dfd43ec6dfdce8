/*
 * A checkbox tinted gray_60 when unchecked and with the branding toolbar color when checked, and
 * optionally switched to a round drawable. The XML constructors read useRoundCheckBox before
 * calling applyTint, because applyTint checks that flag. The one-argument constructor leaves the
 * flag false, so only the feature flag can make that checkbox round.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import branding.BrandingDelegate
import compat.ContextColors
import featureflags.DelegatingFeatureFlags
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StyleableRes

class BrandedCheckBox : AlarmCheckBox {
    private var useRoundCheckBox: Boolean = false

    constructor(context: Context) : super(context) {
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(context, attrs, 0, 0)
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleAttributes(context, attrs, defStyleAttr, 0)
        applyTint()
    }

    private fun applyTint() {
        val secondaryColor: Int
        if (!this.isInEditMode) {
            secondaryColor = BrandingDelegate().getToolbarColor(context)
            val colors = intArrayOf(
                ContextColors.getColor(context, ColorRes.gray_60),
                secondaryColor
            )
            // State sets pair with colors by index: unchecked gets gray_60 and checked gets the
            // toolbar color.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            buttonTintList = ColorStateList(states, colors)
        }
        // The round drawable is set even in edit mode, because this check sits outside the
        // edit-mode branch.
        if (DelegatingFeatureFlags.isRoundCheckBoxEnabled() || useRoundCheckBox) {
            setButtonDrawable(DrawableRes.adt_round_checkbox)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Dim the checkbox while it is disabled.
        alpha = if (isEnabled) 1f else .5f
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val theme = context.theme
        // Passing the default style attribute and resource lets themes and styles supply
        // useRoundCheckBox, not only attributes on the XML tag.
        val typedArray = theme.obtainStyledAttributes(
            attrs, StyleableRes.BrandedCheckBox, defStyleAttr, defStyleRes
        )
        try {
            useRoundCheckBox = typedArray.getBoolean(StyleableRes.BrandedCheckBox_useRoundCheckBox, false)
        } finally {
            typedArray.recycle()
        }
    }

    companion object
}
