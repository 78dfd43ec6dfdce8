/*
 * Defines each look a single switch button can take: a background drawable, an icon drawable and
 * an icon tint, all held as Android resource IDs. ButtonsGroup combines two of these styles.
 */
package app.switches.presentation

import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources

sealed class SwitchButtonStyle(
    val backgroundResource: Int,
    val iconResource: Int,
    val iconTint: Int
) {

    /**
     * Disabled styles keep the normal icon and tint but share the single disabled background.
     */
    object DisabledOffButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_button_single_disabled,
        iconResource = DrawableResources.icn_switch_off,
        iconTint = ColorResources.generic_button_off
    )

    object OffButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_off_button,
        iconResource = DrawableResources.icn_switch_off,
        iconTint = ColorResources.generic_button_off
    )

    /**
     * Pressed styles swap in the pressed background and tint the icon gray_0 instead of the
     * button's own off or on colour.
     */
    object OffPressedButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_off_button_pressed,
        iconResource = DrawableResources.icn_switch_off,
        iconTint = ColorRes.gray_0
    )

    object DisabledOnButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_button_single_disabled,
        iconResource = DrawableResources.icn_switch_on,
        iconTint = ColorResources.generic_button_on
    )

    object OnButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_on_button,
        iconResource = DrawableResources.icn_switch_on,
        iconTint = ColorResources.generic_button_on
    )

    object OnPressedButton : SwitchButtonStyle(
        backgroundResource = DrawableResources.background_on_button_pressed,
        iconResource = DrawableResources.icn_switch_on,
        iconTint = ColorRes.gray_0
    )
}
