/*
 * Disabled row that is on: a disabled off button and a pressed on button.
 */
package app.switches.presentation

object DisabledOnGroup :
    ButtonsGroup(SwitchButtonStyle.DisabledOffButton, SwitchButtonStyle.OnPressedButton)
