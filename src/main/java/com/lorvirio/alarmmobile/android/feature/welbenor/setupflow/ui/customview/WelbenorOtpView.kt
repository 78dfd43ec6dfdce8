/*
 * Shows a one-time code as a row of character boxes, while one hidden edit text receives the
 * actual typing. The box count comes from a styled attribute and defaults to four. Each change in
 * the hidden field is copied into the boxes, moves the highlight and is reported to a single
 * listener. Input longer than the box count is cut back before it is shown or reported.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.ui.binding2.WelbenorOtpBinding3
import app.ui.binding2.WelbenorOtpInputFieldBinding
import app.pelrerel.res.DrawableResources
import app.pelrerel.res.PelreRelStyleableIds
import app.ui.ViewUtils

class WelbenorOtpView : ConstraintLayout {

    companion object

    private var otpLength = 0
    private val inputFields: MutableList<AlarmTextView> = mutableListOf()
    private var onOtpChangedListener: OnOtpChangedListener? = null
    private lateinit var binding: WelbenorOtpBinding3

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        binding = WelbenorOtpBinding3.inflate(LayoutInflater.from(context), this, true)

        // attrs is null for the one-argument constructor; the length then falls back to four
        // unless the theme supplies it.
        val typedArray = context.obtainStyledAttributes(attrs, PelreRelStyleableIds.PelreRelOtpView)

        otpLength = typedArray.getInt(PelreRelStyleableIds.PelreRelOtpView_otpViewLength, 4)

        typedArray.recycle()

        repeat(otpLength) {
            val viewBinding = WelbenorOtpInputFieldBinding.inflate(LayoutInflater.from(context), binding.otpFieldsContainer, true)
            inputFields.add(viewBinding.root)
        }

        setTextWatcher(binding.hiddenEditText)
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setOnOtpChangedAction(onOtpChangedAction: (String) -> Unit) {
        onOtpChangedListener = OtpChangedListenerAdapter(onOtpChangedAction)
    }

    /**
     * Only hides the keyboard; the hidden field's text and the boxes keep their current content.
     */
    fun clearInput() {
        ViewUtils.hideKeyboard(binding.hiddenEditText)
    }

    /**
     * setText runs the text watcher, which fills the boxes, updates the highlights and notifies
     * the listener; distributeText then fills the boxes again from otp.
     */
    fun setOtp(otp: String) {
        with(binding.hiddenEditText) {
            setText(otp)
            setSelection(otp.length)
        }

        distributeText(otp)
    }

    /**
     * nextFieldIndex is the input length, so the box for the next character is highlighted and its
     * neighbours are reset. With four boxes and two characters, box 2 becomes active and boxes 1
     * and 3 inactive. When every box is filled, the last box stays active.
     */
    private fun updateFieldBackgrounds(nextFieldIndex: Int) {
        if (nextFieldIndex < inputFields.size) {
            inputFields[nextFieldIndex].setBackgroundResource(DrawableResources.otp_input_field_background_active)

            if (nextFieldIndex > 0) {
                inputFields[nextFieldIndex - 1].setBackgroundResource(DrawableResources.otp_input_field_background_inactive)
            }

            if (nextFieldIndex < inputFields.size - 1) {
                inputFields[nextFieldIndex + 1].setBackgroundResource(DrawableResources.otp_input_field_background_inactive)
            }
        } else if (nextFieldIndex == inputFields.size) {
            inputFields[inputFields.size - 1].setBackgroundResource(DrawableResources.otp_input_field_background_active)
        }
    }

    /**
     * Box i shows character i of text, or nothing when text is shorter, so deleted characters
     * disappear from their boxes.
     */
    private fun distributeText(text: CharSequence) {
        inputFields.forEachIndexed { index, welbenorOtpInputField ->
            welbenorOtpInputField.text = if (index < text.length) text[index].toString() else ""
        }
    }

    private fun setTextWatcher(editText: AppCompatEditText?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(helpText: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(helpText: CharSequence?, start: Int, before: Int, count: Int) {
                helpText?.let {
                    if (it.length <= otpLength) {
                        distributeText(it)
                        updateFieldBackgrounds(it.length)
                        onOtpChangedListener?.onOtpChanged(it.toString())
                    } else if (it.length > otpLength) {
                        editText.setText(it.dropLast(1))
                        editText.setSelection(editText.length())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    class OtpChangedListenerAdapter(private val onOtpChangedAction: (String) -> Unit) : OnOtpChangedListener {
        override fun onOtpChanged(otp: String) = onOtpChangedAction(otp)
    }

    interface OnOtpChangedListener {
        fun onOtpChanged(otp: String)
    }
}
