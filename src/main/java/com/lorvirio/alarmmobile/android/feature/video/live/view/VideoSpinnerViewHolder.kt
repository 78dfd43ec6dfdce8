/*
 * Binds the collapsed camera selector view. update decides which of its text views, the anchor and
 * the chevron are shown, fills them from the selected item and the group name, and colors them all
 * from one color resource.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.view.View

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.adapter.BrandedSpinnerAdapter
import com.lorvirio.alarmmobile.android.databinding.VideoSpinnerLayoutBinding

class VideoSpinnerViewHolder(private val binding: VideoSpinnerLayoutBinding) {

    fun getBinding(): VideoSpinnerLayoutBinding {
        return binding
    }

    /**
     * colorRes is resolved as a color state list, so it may be a selector. It is applied to all
     * three labels and to the chevron tint.
     */
    fun update(item: BrandedSpinnerAdapter.SpinnerItem?, cameraGroupName: String, isGroupHeaderVisible: Boolean, isChevronVisible: Boolean, colorRes: Int) {
        // The anchor shows when the chevron shows. It also shows when the
        // camera_selector_is_interactable resource is true, even with no chevron.
        val isInteractable =
                isChevronVisible || binding.root.context.resources.getBoolean(R.bool.camera_selector_is_interactable)

        val anchorVisibility =
            if (isInteractable) View.VISIBLE
            else View.GONE
        binding.anchor.visibility = anchorVisibility

        val chevronDownVisibility =
            if (isChevronVisible) View.VISIBLE
            else View.GONE
        binding.chevronDown.visibility = chevronDownVisibility

        // With the header visible, groupNameHeader and camera show and groupName hides. Otherwise
        // only groupName shows, and it holds the item text rather than cameraGroupName.
        binding.groupNameHeader.visibility = if (isGroupHeaderVisible) View.VISIBLE else View.GONE
        binding.groupNameHeader.text = cameraGroupName
        binding.groupNameHeader.setTextColor(ContextCompat.getColorStateList(binding.groupNameHeader.context, colorRes))

        binding.camera.visibility = if (isGroupHeaderVisible) View.VISIBLE else View.GONE
        binding.camera.text = item?.text
        binding.camera.setTextColor(ContextCompat.getColorStateList(binding.camera.context, colorRes))

        binding.groupName.visibility = if (!isGroupHeaderVisible) View.VISIBLE else View.GONE
        binding.groupName.text = item?.text
        binding.groupName.setTextColor(ContextCompat.getColorStateList(binding.groupName.context, colorRes))

        binding.chevronDown.imageTintList = ContextCompat.getColorStateList(binding.chevronDown.context, colorRes)
    }

}
