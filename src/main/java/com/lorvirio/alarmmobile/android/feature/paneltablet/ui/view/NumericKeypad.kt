/*
 * Runs a PIN-entry keypad. Ten digit keys and a delete key edit a private code string. A text view
 * shows one dot string per digit, and a listener hears each change. Digits go through appendDigit,
 * which enforces the maxCodeLength attribute (default 10). Delete, and clearing with a long press,
 * shrink the code and its dots together. Only these methods keep the code and the dots in step, so
 * any new path that edits one must edit the other.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import compat.ContextColors
import app.ui.binding2.NumericKeypadBinding
import app.resources2.ColorResources
import app.resources2.StringResources
import app.resources2.StyleableAttrs
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha
import app.ui.tintDrawableFromResource

class NumericKeypad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * onValueChanged gets the whole code after each append, delete or clear, including the empty
     * string. onMaxLengthReached fires when a digit is refused, and onDisarmRequested fires from
     * the disarm button.
     */
    interface OnValueChangedListener {
        fun onValueChanged(newValue: String)
        fun onMaxLengthReached()
        fun onDisarmRequested()
    }

    private val binding = NumericKeypadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The order is the nine digit keys, then zero, then delete. Only the delete frame is not a
     * NumericKeypadKey, which is how init and setKeypadEnabled tell it apart.
     */
    private val keyFrames: List<FrameLayout>

    private val dotText: String

    var onValueChangedListener: OnValueChangedListener? = null

    /**
     * The typed code is never shown in clear; it is only mirrored as dots.
     */
    private var enteredCode = ""

    private var maxCodeLength = 10

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.NumericKeypad, 0, 0)
        try {
            maxCodeLength = attr.getInt(StyleableAttrs.NumericKeypad_maxCodeLength, 10)
        } finally {
            attr.recycle()
        }
        keyFrames = listOf(binding.keypadKey1, binding.keypadKey2, binding.keypadKey3,
            binding.keypadKey4, binding.keypadKey5, binding.keypadKey6,
            binding.keypadKey7, binding.keypadKey8, binding.keypadKey9,
            binding.keypadKey0, binding.keypadDelete)

        for (keyFrame in keyFrames) {
            if (keyFrame !is NumericKeypadKey) {
                // A long press clears the whole code and returns true to consume the event, so no
                // click follows it.
                keyFrame.setOnClickListener {deleteLastDigit()}
                keyFrame.setOnLongClickListener { clearCode(); true }
            } else {
                // This binds through NumericKeypadKey's own overload, which registers on the key's
                // inner text view. The view passed to appendDigit is therefore a TextView, so the
                // cast there holds.
                keyFrame.setOnClickListener { appendDigit(it) }
            }
        }

        dotText = context.getString(StringResources.arming_user_code_dot)
        binding.btnDisarm.setOnClickListener { notifyDisarm() }
    }

    private fun appendDigit(view: View) {
        val digitString = (view as TextView).text.toString()

        // With maxCodeLength 4 and code 1234, pressing 5 leaves the code and dots unchanged and
        // only calls onMaxLengthReached.
        if (enteredCode.length < maxCodeLength) {
            enteredCode += digitString
            updateDots()
            onValueChangedListener?.onValueChanged(enteredCode)
        } else {
            onValueChangedListener?.onMaxLengthReached()
        }
    }

    private fun updateDots() {
        binding.dotsTextView.text = binding.dotsTextView.text.toString() + dotText
    }

    private fun deleteLastDigit() {
        // Delete on an empty code does nothing and sends no callback.
        if (enteredCode.isNotEmpty()) {
            enteredCode = enteredCode.dropLast(1)
            removeLastDot()
            onValueChangedListener?.onValueChanged(enteredCode)
        }
    }

    private fun removeLastDot() {
        binding.dotsTextView.text = binding.dotsTextView.text.dropLast(1)
    }

    private fun notifyDisarm() {
        onValueChangedListener?.onDisarmRequested()
    }

    /**
     * A long press on delete also calls this. The listener sees the empty string before the dots
     * text is cleared.
     */
    fun clearCode() {
        enteredCode = ""
        onValueChangedListener?.onValueChanged(enteredCode)
        binding.dotsTextView.text = ""
    }

    fun applyColors() {
        binding.keypadDeleteKey.tintDrawableFromResource(android.R.color.white)
        binding.container.setBackgroundColor(ContextColors.getColor(context, ColorResources.panel_active_alarm))
        binding.keypadLayout.setBackgroundColor(ContextColors.getColor(context, ColorResources.panel_active_alarm))
        binding.btnDisarm.setBackgroundColor(ContextColors.getColor(context, android.R.color.white))
        binding.btnDisarm.setTextColor(ContextColors.getColor(context, android.R.color.black))
        binding.dotsTextView.setTextColor(ContextColors.getColor(context, android.R.color.white))
    }

    fun setDisarmButtonVisibility(isVisible: Boolean) {
        binding.btnDisarm.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDotsViewVisibility(visibility: Int) {
        binding.dotsTextView.visibility = visibility
    }

    /**
     * Enable or disable all the keypad keys and the disarm button.
     *
     * @param enabled Enable or disable all keypad and disarm keys
     */
    fun setKeypadEnabled(enabled: Boolean) {
        // Numeric keys disable their inner text view, which carries their click listener. The
        // delete key is disabled as a whole frame.
        for (keyFrame in keyFrames) {
            if (keyFrame is NumericKeypadKey) {
                keyFrame.setKeyEnabledAndAlpha(enabled)
            } else {
                keyFrame.setEnabledAndAlpha(enabled)
            }
        }

        binding.btnDisarm.setEnabledAndAlpha(enabled)
    }

    companion object
}
