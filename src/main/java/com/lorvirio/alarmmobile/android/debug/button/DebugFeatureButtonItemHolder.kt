/*
 * Fills a button row's title and label from the model and wires the button to the model's action.
 */
package com.lorvirio.alarmmobile.android.debug.button

import com.lorvirio.alarmmobile.android.databinding.DebugFeatureButtonItemBinding
import com.lorvirio.alarmmobile.android.debug.BaseDebugFeatureItemHolder

class DebugFeatureButtonItemHolder(private val viewBinding: DebugFeatureButtonItemBinding) : BaseDebugFeatureItemHolder(viewBinding.root) {

    fun bind(model: DebugFeatureButtonItem) {
        viewBinding.debugFeatureItemTitle.text = model.featureName
        viewBinding.debugFeatureItemButton.text = model.buttonName
        // Each bind replaces the listener, so a recycled holder runs only the latest model's
        // onClick.
        viewBinding.debugFeatureItemButton.setOnClickListener { model.onClick.invoke() }
    }
}
