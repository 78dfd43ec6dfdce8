/*
 * Pairs an off-button style with an on-button style so a switch row can draw both buttons from one
 * value. The enabled variants mark which button, if any, shows as pressed.
 */
package app.switches.presentation

sealed class ButtonsGroup(
    val offButton: SwitchButtonStyle,
    val onButton: SwitchButtonStyle
) {

    object EnabledIdleGroup : ButtonsGroup(
        offButton = SwitchButtonStyle.OffButton,
        onButton = SwitchButtonStyle.OnButton
    )

    object EnabledOffGroup : ButtonsGroup(
        offButton = SwitchButtonStyle.OffPressedButton,
        onButton = SwitchButtonStyle.OnButton
    )

    object EnabledOnGroup : ButtonsGroup(
        offButton = SwitchButtonStyle.OffButton,
        onButton = SwitchButtonStyle.OnPressedButton
    )
}
