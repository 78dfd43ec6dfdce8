package com.lorvirio.alarmmobile.android.feature.video.svr.view

import com.lorvirio.alarmmobile.android.databinding.SvrControlsViewBinding

/**
 * Update the selected playback buttons.
 * @param selectedButtonType Specifies which button should show as selected
 * @param selected Specifies if the button should be selected or not
 */
internal fun SvrControlsViewBinding.updateSelectedButton(selectedButtonType: SelectedButtonType, selected: Boolean) {
    // All three are cleared first so that at most one button shows as selected; None, or selected
    // false, leaves all of them cleared.
    svrButtons.setScaleButtonSelected(false)
    svrButtons.setSpeedButtonSelected(false)
    svrButtons.setCalendarButtonSelected(false)

    when (selectedButtonType) {
        SelectedButtonType.Scale -> svrButtons.setScaleButtonSelected(selected)
        SelectedButtonType.Speed -> svrButtons.setSpeedButtonSelected(selected)
        SelectedButtonType.Calendar -> svrButtons.setCalendarButtonSelected(selected)
        else -> Unit
    }
}
