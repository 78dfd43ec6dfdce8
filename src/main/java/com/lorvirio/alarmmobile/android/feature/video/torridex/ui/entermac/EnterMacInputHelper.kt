/*
 * Connects a branded edit text to an EnterMacAction listener. It reports every text change, the
 * keyboard Done action with trimmed text, and finger lifts over the compound drawable icon. It
 * also adds an uppercase input filter. focusAndShowKeyboard requests focus and then shows the soft
 * keyboard after a short delay.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui.binding2.BrandedEditTextBinding
import app.util2.RtlHelper

object EnterMacInputHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun bindInput(
        binding: BrandedEditTextBinding,
        listener: (EnterMacAction) -> Unit
    ) {
        // Only afterTextChanged reports, so each edit sends exactly one TextChanged.
        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener(EnterMacAction.TextChanged)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(listener, v, actionId, event)
        }
        binding.editText.setOnTouchListener { v, event ->
            onIconTouch(binding, listener, v, event)
        }

        // Appending with += keeps any filters already set, and forcing capitals lets typed
        // lowercase hex fit the presenter's uppercase pattern.
        binding.editText.filters += InputFilter.AllCaps()
    }

    private fun onEditorAction(
        onAction: (EnterMacAction) -> Unit,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Consumes only Done. Any other IME action returns false, so the system's default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val mac = v.text.toString().trim()
            onAction(EnterMacAction.MacSubmitted(mac))
            return true
        }
        return false
    }

    // Treats a tap on the trailing compound drawable (start side in RTL) as an icon tap.
    private fun onIconTouch(
        binding: BrandedEditTextBinding,
        onAction: (EnterMacAction) -> Unit,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Only the finger-up event is tested. Other touches and misses return false, so normal
        // cursor and text handling goes on.
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom, so index 0 is the icon on the
            // left in RTL and index 2 is the icon on the right otherwise.
            val idx = if (RtlHelper.isRtl()) 0 else 2
            val iconWidth = binding.editText.compoundDrawables[idx].bounds.width()
            // The hit band is the icon width plus twice the end padding. For example, with a 48 px
            // icon, 12 px padding and right at 1000, a lift at rawX 928 or more counts in LTR, and
            // in RTL a lift at rawX 72 or less counts.
            val iconPadding = binding.editText.paddingEnd * 2
            if (RtlHelper.isRtl()) {
                if (event.rawX <= iconWidth + iconPadding) {
                    onAction(EnterMacAction.IconTapped)
                    return true
                }
            } else {
                val rightBound = binding.editText.right
                if (event.rawX >= rightBound - iconWidth - iconPadding) {
                    onAction(EnterMacAction.IconTapped)
                    return true
                }
            }
        }
        return false
    }

    fun focusAndShowKeyboard(binding: BrandedEditTextBinding) {
        binding.editText.requestFocus()

        // The keyboard request is posted to the view's queue to run 100 ms after requestFocus
        // instead of straight away.
        binding.editText.postDelayed({
            showSoftKeyboard(binding)
        }, 100)
    }

    private fun showSoftKeyboard(binding: BrandedEditTextBinding) {
        val imm = binding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editText, 0)
    }
}
