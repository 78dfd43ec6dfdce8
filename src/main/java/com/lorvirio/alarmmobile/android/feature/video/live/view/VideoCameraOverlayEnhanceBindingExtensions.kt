/*
 * Extension functions for the enhance toggle. One sets its visibility, label visibility, icon tint
 * and TalkBack text. The other swaps the icon for a progress bar and enables or disables the
 * toggle.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.VideoCameraOverlayEnhanceBinding
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

fun VideoCameraOverlayEnhanceBinding.updateEnhancedButton(
    isHidden: Boolean,
    iconColor: Int,
    showEnhance: Boolean?
) {
    // A null showEnhance leaves the toggle's visibility unchanged.
    showEnhance?.let { enhanceToggle.isVisible = it }
    enhancedToggleText.isVisible = isHidden.not()
    BaseBrandingUtils.setImageViewTint(enhanceToggleIcon, iconColor)
    enhanceToggleIcon.setTalkBackActionDescription(
        root.context.getString(R.string.accessibility_card_turn_on_hd)
    )
}

fun VideoCameraOverlayEnhanceBinding.showEnhancedProgressBar(
    isProgressBarVisible: Boolean,
    disabled: Boolean
) {
    // The icon and progress bar are mutually exclusive.
    enhanceToggleIcon.isVisible = isProgressBarVisible.not()
    enhanceToggleProgressBar.isVisible = isProgressBarVisible
    // The enabled state depends only on disabled, not on whether the progress bar is showing.
    enhanceToggle.isEnabled = disabled.not()
}
