/*
 * Display data for one switch row. buttonsGroup is mutable, unlike the other fields.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

import androidx.annotation.DrawableRes

data class SwitchItemPresentable(
    val switchId: Int,
    @DrawableRes val iconResource: Int,
    val switchName: String,
    val enabled: Boolean,
    var buttonsGroup: SwitchOnOffButtonsGroup
)
