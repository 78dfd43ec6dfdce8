/*
 * Hosts an optional tinted icon and two text views inside a constraint layout. It is set up once
 * from XML attributes during construction and afterwards through setIcon and setText. Only
 * alignment 0 rewires constraints. textNotUsed holds the placeholder string, while textUsed holds
 * the value passed to setText.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import compat.ContextColors
import app.ui.binding2.TextAlignmentBinding
import app.util4.DateUtils2.is24HourFormat
import app.util4.setDrawableTint
import app.res.ColorRes
import app.resources2.StyleableAttrs

class AlarmTextAlignmentWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = TextAlignmentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Runs only when attributes are supplied, so a view built in code with null attrs
            // keeps what the inflated layout defines. The array is recycled after the last read,
            // so any new attribute read must come before recycle.
            val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.AlarmTextAlignmentWrapper, 0, 0)

            setIcon(typedArray.getResourceId(StyleableAttrs.AlarmTextAlignmentWrapper_text_thumbnail, 0))
            setWrapperTextAlignment(typedArray.getInt(StyleableAttrs.AlarmTextAlignmentWrapper_text_alignment, 1))
            setTextVisible(typedArray.getBoolean(StyleableAttrs.AlarmTextAlignmentWrapper_show_text, true))
            setBold(typedArray.getBoolean(StyleableAttrs.AlarmTextAlignmentWrapper_text_bold, false))
            setLongestTextPossible(typedArray.getString(StyleableAttrs.AlarmTextAlignmentWrapper_text_longest_placeholder).orEmpty())

            typedArray.recycle()
        }
    }

    private fun applyConstraints() {
        val constraintLayout = binding.constraintLayout
        val constraintSet = ConstraintSet()

        // Cloning first keeps every existing constraint. Only textUsed's horizontal anchors
        // change: its start is tied to textNotUsed's start and its end is cleared. applyTo then
        // writes the result back.
        constraintSet.clone(constraintLayout)

        constraintSet.connect(binding.textUsed.id, ConstraintSet.START, binding.textNotUsed.id, ConstraintSet.START)
        constraintSet.clear(binding.textUsed.id, ConstraintSet.END)

        constraintSet.applyTo(constraintLayout)
    }

    private fun setWrapperTextAlignment(textAlignment: Int) {
        // The attribute default is 1, which matches no branch, so the inflated constraints stay as
        // they are unless XML asks for 0.
        when (textAlignment) {
            // 0 aligns the text to the start of the placeholder text
            0 -> {
                applyConstraints()
            }
        }
    }

    fun setIcon(drawableResId: Int) {
        with(binding.icon) {
            // A resource id of 0 hides the icon with GONE so it takes no space; otherwise the
            // image is shown and tinted with the card text color.
            if (drawableResId != 0) {
                visibility = View.VISIBLE
                setImageResource(drawableResId)
                setDrawableTint(ContextColors.getColor(context, ColorRes.card_text_color))
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setText(carTripDistance: String) {
        binding.textUsed.text = carTripDistance
    }

    private fun setTextVisible(showText: Boolean) {
        binding.textUsed.visibility = if (showText) View.VISIBLE else View.GONE
    }

    private fun setBold(bold: Boolean) {
        with(binding.textUsed) {
            if (bold) {
                // Keeps the current font family and only adds bold; passing false leaves the
                // typeface untouched rather than clearing bold.
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    private fun setLongestTextPossible(placeholder: String) {
        when {
            // When the placeholder contains "08:00 AM" and the device uses 24-hour time, "8:00 AM"
            // is shown instead. Any other placeholder, including the empty string from a missing
            // attribute, is used as given.
            placeholder.contains("08:00 AM") && is24HourFormat(context) -> binding.textNotUsed.text = "8:00 AM"
            else -> binding.textNotUsed.text = placeholder
        }
        // In the layout editor the placeholder is also copied into textUsed so the preview shows
        // content.
        if (isInEditMode) {
            binding.textUsed.text = placeholder
        }
    }

    companion object
}
