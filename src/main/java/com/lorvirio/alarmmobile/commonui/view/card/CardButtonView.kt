/*
 * Renders one overlay button from a CardOverlayAdapter.ButtonSpec. bindButton passes the spec's
 * text, glyph, color and enabled flag to bindContent, which fills the inflated text and image
 * views and then applies the button's layout, background and accessibility role. The view keeps no
 * state besides its binding, so each bind overwrites every visual property it touches.
 */
package com.lorvirio.alarmmobile.commonui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding3.CardButtonViewBinding
import compat.ContextColors
import app.res.DrawableRes
import app.res.StringRes
import app.util4.ColorUtils
import app.ui.DisplayUnits
import app.ui.setAccessibilityRole

class CardButtonView : LinearLayout {
    /**
     * Inflated into this view by whichever constructor runs, so each constructor must assign it.
     */
    private val binding: CardButtonViewBinding
    constructor(context: Context) : super(context) {
        binding = CardButtonViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardButtonViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CardButtonViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Runs on every bind and replaces any layout params the parent assigned with wrap-content
     * size, a 4dp bottom margin and 5dp start and end margins.
     */
    private fun applyLayout() {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, DisplayUnits.dpToPixelsInt(4f))
        layoutParams.marginStart = DisplayUnits.dpToPixelsInt(5f)
        layoutParams.marginEnd = DisplayUnits.dpToPixelsInt(5f)
        this.layoutParams = layoutParams

        context?.let {
            this.background = ContextColors.getDrawable(it, DrawableRes.background_button_single_no_outline)
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setAccessibilityRole(resources.getString(StringRes.accessibility_role_button))
    }

    private fun setButtonText(buttonText: String) {
        binding.buttonText.text = buttonText
    }

    private fun setButtonTextColor(color: Int) {
        binding.buttonText.setTextColor(color)
    }

    private fun setButtonImage(buttonImage: Int) {
        binding.buttonImage.setImageResource(buttonImage)
    }

    private fun setButtonImageColor(color: Int) {
        ColorUtils.setDrawableTint(binding.buttonImage, color)
    }

    /**
     * One color tints both the label and the image. A disabled button stays visible at alpha 0.5
     * instead of 1, and the label doubles as the content description that accessibility services
     * read.
     */
    fun bindContent(buttonText: String, image: Int, color: Int, enabled: Boolean) {
        setButtonText(buttonText)
        contentDescription = buttonText
        setButtonTextColor(color)
        setButtonImage(image)
        setButtonImageColor(color)
        isEnabled = enabled
        alpha = if (enabled) {
            1f
        } else {
            0.5f
        }
        // Runs after the content is set, so each bind also resets the size, margins, background
        // and role.
        applyLayout()
    }

    fun bindButton(button: CardOverlayAdapter.ButtonSpec) {
        bindContent(button.text, button.glyphRes, button.color, button.enabled)
    }

    private companion object
}
