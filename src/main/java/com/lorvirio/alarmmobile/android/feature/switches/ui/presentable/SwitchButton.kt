/*
 * Sets the look of a single on or off button. Each of the six objects pairs a background drawable,
 * the on or off icon, and an icon tint for the selected, not-selected or disabled case.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lorvirio.alarmmobile.android.R

/**
 * Both disabled variants share one background and keep the not-selected tint, so only the icon
 * tells them apart.
 */
sealed class SwitchButton(@DrawableRes val backgroundResource: Int, @DrawableRes val iconResource: Int, @ColorRes val iconTint: Int) {
    object OnSelected : SwitchButton(R.drawable.background_on_button_pressed, R.drawable.icn_switch_on, R.color.gray_0)
    object OnNotSelected : SwitchButton(R.drawable.background_on_button, R.drawable.icn_switch_on, R.color.generic_button_on)
    object OnDisabled : SwitchButton(R.drawable.background_button_single_disabled, R.drawable.icn_switch_on, R.color.generic_button_on)
    object OffSelected : SwitchButton(R.drawable.background_off_button_pressed, R.drawable.icn_switch_off, R.color.gray_0)
    object OffNotSelected : SwitchButton(R.drawable.background_off_button, R.drawable.icn_switch_off, R.color.generic_button_off)
    object OffDisabled : SwitchButton(R.drawable.background_button_single_disabled, R.drawable.icn_switch_off, R.color.generic_button_off)
}
