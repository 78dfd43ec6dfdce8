package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

/**
 * The look of a row's off and on buttons together; the selected one shows which state the switch
 * is in. Disabled groups draw both buttons with the disabled look, so there the selection only
 * reaches the row's spoken description.
 */
sealed class SwitchOnOffButtonsGroup(val offButton: SwitchButton, val onButton: SwitchButton) {
    object OnSelected : SwitchOnOffButtonsGroup(SwitchButton.OffNotSelected, SwitchButton.OnSelected)
    object OffSelected : SwitchOnOffButtonsGroup(SwitchButton.OffSelected, SwitchButton.OnNotSelected)
    object NoneSelected : SwitchOnOffButtonsGroup(SwitchButton.OffNotSelected, SwitchButton.OnNotSelected)

    sealed class Disabled : SwitchOnOffButtonsGroup(SwitchButton.OffDisabled, SwitchButton.OnDisabled) {
        object OnSelected : Disabled()
        object OffSelected : Disabled()
        object NoneSelected : Disabled()
    }
}
