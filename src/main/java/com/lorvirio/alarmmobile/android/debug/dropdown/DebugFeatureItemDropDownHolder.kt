/*
 * Binds an expandable debug row: it sets the title and status, rebuilds the content views through
 * the model's builder, and drives expand and collapse with a SlideUpDownAnimationHelper seeded
 * from the shared map, reporting each tap to the listener.
 */
package com.lorvirio.alarmmobile.android.debug.dropdown

import com.lorvirio.alarmmobile.android.databinding.DebugFeatureDropDownItemBinding
import com.lorvirio.alarmmobile.android.debug.BaseDebugFeatureItemHolder
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper

class DebugFeatureItemDropDownHolder(
    private val viewBinding: DebugFeatureDropDownItemBinding,
    private val listener: DebugFeatureItemDropdownExpandedListener,
    private val featureDropDownExpandedCache: HashMap<String, Boolean>
) : BaseDebugFeatureItemHolder(viewBinding.root) {

    fun bind(model: DebugFeatureDropDownItem) {
        viewBinding.debugFeatureItemTitle.text = model.featureName
        viewBinding.debugFeatureDropdownStatusText.text = model.getStatusTextFunc.invoke()

        // Rebuild the content views
        viewBinding.contents.removeAllViews()
        // Clearing first keeps a recycled holder from showing the previous item's views; the
        // status view is passed so the builder can also reach it.
        model.buildDropDownContents.invoke(viewBinding.contents, viewBinding.debugFeatureDropdownStatusText, model)

        val animationHelper = SlideUpDownAnimationHelper(
            viewBinding.contents,
            viewBinding.debugFeatureDropdownChevron,
            viewBinding.debugFeatureDropdownChevron,
            null
        )
        // isExpanded is true when the map holds false or no entry for featureName, and false only
        // when it holds true.
        animationHelper.isExpanded = featureDropDownExpandedCache[model.featureName] != true
        animationHelper.performAnimation(0f)
        viewBinding.debugFeatureDropdownClickableRow.setOnClickListener {
            // The listener gets the negation of isExpanded as read before performAnimation runs;
            // with no map entry that value is false.
            listener.onDebugFeatureItemDropdownExpanded(model, !animationHelper.isExpanded)
            animationHelper.performAnimation()
        }
    }
}
