/*
 * Shows a toggle item's name and stored value on a checkable view and passes user changes to its
 * write function.
 */
package com.lorvirio.alarmmobile.android.debug.toggle

import com.lorvirio.alarmmobile.android.databinding.DebugFeatureItemBinding
import com.lorvirio.alarmmobile.android.debug.BaseDebugFeatureItemHolder

class DebugFeatureItemToggleHolder(
    private val viewBinding: DebugFeatureItemBinding
) : BaseDebugFeatureItemHolder(viewBinding.root) {

    fun bind(model: DebugFeatureToggleItem) {
        viewBinding.featureToggle.run {
            text = model.featureName
            // Cleared first so restoring isChecked doesn't fire writeFunc, even a recycled item's.
            setOnCheckedChangeListener(null)
            isChecked = model.readFunc()
            setOnCheckedChangeListener({ behavior, check ->
                model.writeFunc(check)
            })
        }
    }
}
