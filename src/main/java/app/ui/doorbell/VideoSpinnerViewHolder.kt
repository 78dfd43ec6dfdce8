/*
 * Holds the binding for the spinner's closed view and sets it up from an item and the adapter's
 * options. In multi-line mode, the group name and the item text appear on two separate views.
 * Otherwise only the groupName view shows, and it holds the item text, not the group name. The
 * chevron and all three texts take their colors from spinnerColor.
 */
package app.ui.doorbell

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.FeatureStrings
import compat.ContextColors
import app.ui.binding2.VideoSpinnerLayoutBinding
import ui.adapters.BrandedSpinnerAdapter

@StabilityInferred(parameters = 0)
class VideoSpinnerViewHolder(val binding: VideoSpinnerLayoutBinding) {

    fun bind(item: BrandedSpinnerAdapter.SpinnerItem?, cameraGroupName: String, isMultiLine: Boolean, enabled: Boolean, spinnerColor: Int) {
        // The chevron is shown only when selection is enabled.
        binding.chevronDown.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.chevronDown.imageTintList = ContextColors.getColorStateList(binding.chevronDown.context, spinnerColor)

        // Even with selection disabled, the anchor stays visible when the
        // camera_selector_is_interactable boolean resource is true.
        binding.anchor.visibility = if (enabled || binding.root.context.resources.getBoolean(FeatureStrings.camera_selector_is_interactable)) View.VISIBLE else View.GONE

        binding.groupNameHeader.visibility = if (isMultiLine) View.VISIBLE else View.GONE
        binding.groupNameHeader.text = cameraGroupName
        binding.groupNameHeader.setTextColor(ContextColors.getColorStateList(binding.groupNameHeader.context, spinnerColor))

        binding.selectedItem.visibility = if (isMultiLine) View.VISIBLE else View.GONE
        binding.selectedItem.text = item?.text
        binding.selectedItem.setTextColor(ContextColors.getColorStateList(binding.selectedItem.context, spinnerColor))

        // This view is the inverse of the two multi-line views, and despite its name it shows the
        // item's text.
        binding.groupName.visibility = if (isMultiLine) View.GONE else View.VISIBLE
        binding.groupName.text = item?.text
        binding.groupName.setTextColor(ContextColors.getColorStateList(binding.groupName.context, spinnerColor))
    }

    /**
     * A null drawable is ignored, so the current background stays.
     */
    fun applyBackground(background: Drawable?) {
        if (background != null) {
            binding.root.setBackground(background)
        }
    }
}
