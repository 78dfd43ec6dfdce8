/*
 * Fills one debug row with a titled radio group. The options and the stored value come from the
 * model's read functions, and the stored value's index picks the checked button. A pick or a tap
 * on reset sends a value back through writeFunc with the view's context.
 */
package com.lorvirio.alarmmobile.android.debug.radiobutton

import com.lorvirio.alarmmobile.android.databinding.DebugFeatureRadioItemBinding
import com.lorvirio.alarmmobile.android.debug.BaseDebugFeatureItemHolder

/**
 * View holder for [DebugFeatureRadioItem].  Binds the [DebugFeatureRadioItem] to the feature item view.
 */
class DebugFeatureItemRadioHolder(private val viewBinding: DebugFeatureRadioItemBinding) :
    BaseDebugFeatureItemHolder(viewBinding.root) {

    fun bind(model: DebugFeatureRadioItem) {

        // Drops the listener from an earlier bind, so the old model's writeFunc is not called
        // while the layout is set up again for this model.
        viewBinding.debugFeatureItemRadioLayout.setOnRadioButtonSelectedListener(null);

        val optionsList = model.readOptionsFunc.invoke();
        val options: Array<String> = optionsList.toTypedArray();
        val selectedOption: String = model.readFunc.invoke();
        // An index of -1 means the stored value is not among the options, so the model picks the
        // index from that value.
        var selectedIndex: Int = optionsList.indexOf(selectedOption)
        if (selectedIndex < 0) {
            selectedIndex = model.selectedPositionNotFound.invoke(selectedOption)
        }

        viewBinding.debugFeatureItemTitle.text = model.featureName
        viewBinding.debugFeatureItemRadioLayout.initWithValues(options, options, selectedIndex, false, true)

        // When the model allows it for this index, the stored value is shown as secondary text
        // under the checked button.
        if (model.showSecondaryText.invoke(selectedIndex)) {
            viewBinding.debugFeatureItemRadioLayout.showSecondaryTextForPosition(selectedOption, selectedIndex)
        }

        viewBinding.debugFeatureItemRadioLayout.setOnRadioButtonSelectedListener { selectedValue: Any? ->

            model.writeFunc(selectedValue.toString(), itemView.context)
        }

        viewBinding.debugFeatureItemReset.setOnClickListener {
            model.writeFunc("", itemView.context)
            // Rebinding every row reads readFunc again, so the row shows the value left after the
            // reset write.
            bindingAdapter?.notifyDataSetChanged()
        }
    }
}
