/*
 * Builds the extra "all switches" row that summarizes a list of switches. The row exists only for
 * two or more items. It shows on as selected when every item is on, off as selected when every
 * item is off, and neither otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.switches.model.SwitchItem

class SwitchPresentableHelper(private val context: Context) {

    fun getAllDevicesPresentable(switchesList: List<SwitchItem>): SwitchItemPresentable? {
        // if there are unique devices or is an empty list return null
        if (switchesList.size <= 1) {
            return null
        }

        // state 3 is on, state 2 is off
        val onSwitches = switchesList.all { it.state == 3 }
        val offSwitches = switchesList.all { it.state == 2 }
        // Example: states [3, 3] give OnSelected, [2, 2] give OffSelected, and [3, 2] give
        // NoneSelected.
        val buttonsGroup = when {
            onSwitches -> SwitchOnOffButtonsGroup.OnSelected
            offSwitches -> SwitchOnOffButtonsGroup.OffSelected
            else -> SwitchOnOffButtonsGroup.NoneSelected
        }

        // The row uses id -1 and is always enabled, whatever the items' own enabled flags are.
        return SwitchItemPresentable(
            switchId = -1,
            iconResource = R.drawable.icn_switch_on,
            switchName = context.getString(R.string.all_switches),
            enabled = true,
            buttonsGroup = buttonsGroup
        )
    }

    companion object
}
