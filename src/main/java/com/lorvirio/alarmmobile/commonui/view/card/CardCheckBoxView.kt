/*
 * Provides one checkbox row for the card overlay. Each constructor inflates the binding into this
 * horizontal row and sizes it to match its parent, and setCheckBox then fills in the label, the
 * listener and the checked state.
 */
package com.lorvirio.alarmmobile.commonui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.binding3.CardCheckBoxViewBinding

class CardCheckBoxView : LinearLayout {
    private val binding: CardCheckBoxViewBinding

    constructor(context: Context) : super(context) {
        binding = CardCheckBoxViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardCheckBoxViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CardCheckBoxViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = HORIZONTAL
    }

    /**
     * The listener is attached before the checked state is set, so it fires during setup whenever
     * isSelected differs from the box's current state. Calling this again replaces the previous
     * listener.
     */
    fun setCheckBox(checkBoxText: String, isSelected: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        val checkBox = binding.checkBox
        checkBox.text = checkBoxText
        checkBox.setOnCheckedChangeListener(listener)
        checkBox.isChecked = isSelected
    }
}
