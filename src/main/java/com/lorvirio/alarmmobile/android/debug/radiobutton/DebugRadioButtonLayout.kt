/*
 * A radio button layout for debug rows that takes its button margin from a dimension resource and
 * can show a line of text under one chosen button. showSecondaryTextForPosition works only after
 * the base layout has filled mValues and mGroup with one child per value; until then it does
 * nothing.
 */
package com.lorvirio.alarmmobile.android.debug.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.BasicSingleRadioItemBinding
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout

class DebugRadioButtonLayout(context: Context?, attrs: AttributeSet?) : BaseRadioButtonLayout(context, attrs) {

    override fun getButtonLeftMargin(): Int {
        return resources.getDimension(R.dimen.user_engagement_radio_button_to_text_padding).toInt()
    }

    fun showSecondaryTextForPosition(secondaryText: String, position: Int, hideSecondaryTextInOtherPositions: Boolean = true) {
        // Make sure values and group are initialized
        if (mValues == null || mGroup == null || mGroup!!.childCount < 1) {
            return
        }

        // Make sure radio buttons have been added to the layout
        if (mGroup!!.childCount != mValues!!.size) {
            // A child count that differs from the value count means the buttons are not all added
            // yet, so index i could point at the wrong view.
            return
        }

        for (i in mValues!!.indices) {
            val child = mGroup!!.getChildAt(i)
            // Each child is bound as a single radio item to reach its secondary text view.
            val basicSingleRadioItemBinding = BasicSingleRadioItemBinding.bind(child)
            val radioButtonSecondaryText = basicSingleRadioItemBinding.secondaryText

            // A position outside the value indices, such as -1, matches no child, so with the
            // default flag every secondary text ends up hidden.
            if (i == position) {
                radioButtonSecondaryText.text = secondaryText
                radioButtonSecondaryText.visibility = View.VISIBLE
            } else if (hideSecondaryTextInOtherPositions) {
                radioButtonSecondaryText.visibility = View.GONE
            }
        }
    }


}
