/*
 * Disabled row that is off: a pressed off button and a disabled on button.
 */
package app.switches.presentation

object DisabledOffGroup :
    ButtonsGroup(SwitchButtonStyle.OffPressedButton, SwitchButtonStyle.DisabledOnButton)
