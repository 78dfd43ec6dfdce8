/*
 * Disabled row with no known state, styled the same as EnabledIdleGroup.
 */
package app.switches.presentation

object DisabledIdleGroup : ButtonsGroup(SwitchButtonStyle.OffButton, SwitchButtonStyle.OnButton)
