/*
 * A radio button whose three constructors each set, outside edit mode, a branded button tint and a
 * text color state list; the bodies differ only in the super call. The button is gray_40 when
 * disabled, gray_60 when enabled and unchecked, and the branding toolbar color when enabled and
 * checked. The text is gray_40 when disabled and text_primary when enabled.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import branding.BrandingDelegate
import compat.ContextColors
import app.res.ColorRes

/**
 * Branded radio button.
 */
class BrandedRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context) {
        if (!this.isInEditMode) {
            // The branding toolbar color serves as the checked color; the gray and text colors
            // come from color resources of the current context.
            val primaryColor = BrandingDelegate().getToolbarColor(context)
            val gray60 = ContextColors.getColor(context, ColorRes.gray_60)
            val gray40 = ContextColors.getColor(context, ColorRes.gray_40)
            val textPrimary = ContextColors.getColor(context, ColorRes.text_primary)

            // apply brand colors
            run {
                // Colors line up by index with the state sets below.
                val colors = intArrayOf(
                    gray40,
                    gray60,
                    primaryColor
                )
                // ColorStateList picks the first state set that matches, so the disabled entry
                // must come first. A disabled checked button matches -state_enabled and shows
                // gray_40, never the brand color. An enabled checked button fails the first two
                // sets and gets primaryColor.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                buttonTintList = ColorStateList(states, colors)
            }

            // apply text color
            run {
                val colors = intArrayOf(
                    gray40,
                    textPrimary
                )
                // The two sets cover every state, so the text is gray_40 exactly when the button
                // is disabled and text_primary otherwise.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                )
                setTextColor(ColorStateList(states, colors))
            }
        }
    }

    /**
     * Uses the same colors and ordering as the one-argument constructor; a change to one state
     * list must be made in all three constructors to keep them alike.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!this.isInEditMode) {
            val primaryColor = BrandingDelegate().getToolbarColor(context)
            val gray60 = ContextColors.getColor(context, ColorRes.gray_60)
            val gray40 = ContextColors.getColor(context, ColorRes.gray_40)
            val textPrimary = ContextColors.getColor(context, ColorRes.text_primary)

            // apply brand colors
            run {
                val colors = intArrayOf(
                    gray40,
                    gray60,
                    primaryColor
                )
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                // The tint is set after super has applied the XML attributes, so it replaces any
                // button tint given there.
                buttonTintList = ColorStateList(states, colors)
            }

            // apply text color
            run {
                val colors = intArrayOf(
                    gray40,
                    textPrimary
                )
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                )
                setTextColor(ColorStateList(states, colors))
            }
        }
    }

    /**
     * Also repeats the tinting above. The passed style is applied by super first, and the tint and
     * text color set here then replace the style's values.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!this.isInEditMode) {
            val primaryColor = BrandingDelegate().getToolbarColor(context)
            val gray60 = ContextColors.getColor(context, ColorRes.gray_60)
            val gray40 = ContextColors.getColor(context, ColorRes.gray_40)
            val textPrimary = ContextColors.getColor(context, ColorRes.text_primary)

            // apply brand colors
            run {
                val colors = intArrayOf(
                    gray40,
                    gray60,
                    primaryColor
                )
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                buttonTintList = ColorStateList(states, colors)
            }

            // apply text color
            run {
                val colors = intArrayOf(
                    gray40,
                    textPrimary
                )
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                )
                setTextColor(ColorStateList(states, colors))
            }
        }
    }
}
