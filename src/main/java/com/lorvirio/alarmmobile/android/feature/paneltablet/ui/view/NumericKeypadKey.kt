/*
 * Renders one keypad key. Its label comes from the textKey attribute and is set on an inner text
 * view, and click handling and enabling apply to that text view rather than the frame.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvirio.alarmmobile.android.databinding.ViewNumericKeypadKeyBinding as NumericKeypadKeyBinding
import app.resources2.StyleableAttrs
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha

class NumericKeypadKey @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: NumericKeypadKeyBinding =
        NumericKeypadKeyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.NumericKeypadKey, 0, 0)
        try {
            binding.keyTextView.text = attr.getString(StyleableAttrs.NumericKeypadKey_textKey)
        } finally {
            attr.recycle()
        }
    }

    fun setKeyEnabledAndAlpha(enabled: Boolean) {
        binding.keyTextView.setEnabledAndAlpha(enabled)
    }

    /**
     * This overload takes a Kotlin function. NumericKeypad's digit keys bind through it, so the
     * view their handler receives is the inner text view.
     */
    fun setOnClickListener(onClickListener: (View) -> Unit) {
        binding.keyTextView.setOnClickListener { onClickListener(it) }
    }
}
