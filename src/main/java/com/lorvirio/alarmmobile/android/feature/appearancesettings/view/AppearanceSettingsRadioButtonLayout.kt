/*
 * Builds a radio-style option list for appearance settings by inflating one row per model into the
 * inherited group. Rows with a subtitle use the icon-subtitle layout and the others use the plain
 * icon layout. Each row's click goes to the inherited checkPosition with its index. Buttons are
 * added in model order, so index i in the buttons list refers to the i-th model. The values array
 * is stored alongside for the inherited code to use.
 */
package com.lorvirio.alarmmobile.android.feature.appearancesettings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.lorvirio.alarmmobile.android.databinding.IconRadioButtonBinding
import com.lorvirio.alarmmobile.android.databinding.IconSubtitleRadioButtonBinding
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout

import java.util.ArrayList

class AppearanceSettingsRadioButtonLayout : BaseRadioButtonLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A selectedItemPosition outside the list's range leaves every button unchecked.
     */
    fun initWithValues(buttons: List<RadioButtonModel>, values: Array<Any>, selectedItemPosition: Int) {
        mValues = values
        mRadioButtons = ArrayList()

        val selectedIndex = selectedItemPosition
        buttons.forEachIndexed { index, radioButtonModel ->
            if (radioButtonModel.subText != null) {
                // Inflated with attachToRoot false so the group's layout params apply; the row is
                // then attached explicitly by addView.
                val subtitleBinding = IconSubtitleRadioButtonBinding.inflate(LayoutInflater.from(context), mGroup, false)
                subtitleBinding.titleText.setText(radioButtonModel.text)
                subtitleBinding.subtitleText.setText(radioButtonModel.subText)
                subtitleBinding.icon.setImageResource(radioButtonModel.iconResId)
                subtitleBinding.root.setOnClickListener { view -> checkPosition(index) }
                mGroup.addView(subtitleBinding.root)

                // Only the row at the selected index starts checked; every other row starts
                // unchecked.
                subtitleBinding.radioButton.isChecked = index == selectedIndex
                mRadioButtons.add(subtitleBinding.radioButton)
            } else {
                val textBinding = IconRadioButtonBinding.inflate(LayoutInflater.from(context), mGroup, false)
                textBinding.titleText.setText(radioButtonModel.text)
                textBinding.icon.setImageResource(radioButtonModel.iconResId)
                textBinding.root.setOnClickListener { view -> checkPosition(index) }
                mGroup.addView(textBinding.root)

                textBinding.radioButton.isChecked = index == selectedIndex
                mRadioButtons.add(textBinding.radioButton)
            }

            requestLayout()
        }

    }

    /**
     * Holds resource IDs: text and subText are string resources passed to setText, and iconResId
     * is an image resource.
     */
    data class RadioButtonModel(
            val text: Int,
            val subText: Int?,
            val iconResId: Int
    )
}
