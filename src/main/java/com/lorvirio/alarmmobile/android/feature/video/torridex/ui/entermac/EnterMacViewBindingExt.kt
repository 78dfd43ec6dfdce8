/*
 * Routes user input on the MAC entry field to one callback as EnterMacViewActions: every text
 * edit, an IME Done carrying the trimmed text, and a tap on the end compound drawable. It also
 * adds an all-caps filter on top of the filters the field already has. showKeyboard focuses the
 * same field and opens the soft keyboard after a short delay.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.lorvirio.alarmmobile.android.databinding.ViewEnterMacBinding
import app.util2.RtlHelper

@SuppressLint("ClickableViewAccessibility")
fun ViewEnterMacBinding.attachListener(listener: (EnterMacViewActions) -> Unit) {
    etEnterMac.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                listener(EnterMacViewActions.AfterTextChanged)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        },
    )

    etEnterMac.setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is trimmed of surrounding whitespace. Returning true consumes Done, while
            // other IME actions return false so default handling still runs.
            listener(EnterMacViewActions.OnMacEntered(v.text.toString().trim()))
            true
        } else {
            false
        }
    }

    // The barcode icon is the compound drawable at the end of the field; a tap on it opens the scanner
    etEnterMac.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom, so in RTL the icon is index 0
            // (left) and otherwise index 2 (right).
            val index = if (RtlHelper.isRtl()) 0 else 2
            val compoundWidth = etEnterMac.compoundDrawables[index].bounds.width()
            // Doubling the end padding widens the hit zone. For example, a 48 px icon with 16 px
            // padding accepts taps within 80 px of that edge.
            val endPadding = etEnterMac.paddingEnd * 2

            if (RtlHelper.isRtl()) {
                if (event.rawX <= compoundWidth + endPadding) {
                    listener(EnterMacViewActions.OnBarCodeClicked)
                    return@setOnTouchListener true
                }
            } else {
                if (event.rawX >= etEnterMac.right - compoundWidth - endPadding) {
                    listener(EnterMacViewActions.OnBarCodeClicked)
                    return@setOnTouchListener true
                }
            }
        }
        // Returning false lets the EditText handle the touch normally, such as placing the cursor.
        false
    }

    // Existing filters, such as a length limit from the layout, are copied so that assigning the
    // new array keeps them alongside AllCaps.
    val filters = etEnterMac.filters
    val filterList = filters.toMutableList()
    filterList.add(InputFilter.AllCaps())
    etEnterMac.filters = filterList.toTypedArray()
}

fun ViewEnterMacBinding.showKeyboard() {
    etEnterMac.requestFocus()

    // The 100 ms delay gives the focus request time to settle before the keyboard is requested;
    // flag 0 passes no extra show flags.
    etEnterMac.postDelayed(
        {
            val imm = etEnterMac.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(etEnterMac, 0)
        },
        100,
    )
}
