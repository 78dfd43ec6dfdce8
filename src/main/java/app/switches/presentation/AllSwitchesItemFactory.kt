/*
 * Builds the extra "all switches" row that appears above a list of switches, and picks its button
 * look from the combined states of every switch. Lists of zero or one switch get no such row and
 * return null.
 */
package app.switches.presentation

import android.content.Context
import app.resources2.DrawableResources
import app.resources2.StringResources
import switches3.SwitchItem

class AllSwitchesItemFactory(private val context: Context) {
    companion object

    fun createAllSwitchesItem(switchesList: List<SwitchItem>): SwitchItemPresentable? {
        if (switchesList.size <= 1) return null

        // State code 3 means on, 2 means off
        val buttonsGroup = when {
            // Example: states [3, 3] give EnabledOnGroup, [2, 2] give EnabledOffGroup, and [3, 2]
            // or any other code give EnabledIdleGroup.
            switchesList.any { it.state != 3 } -> {
                if (switchesList.all { it.state == 2 }) ButtonsGroup.EnabledOffGroup
                else ButtonsGroup.EnabledIdleGroup
            }
            else -> ButtonsGroup.EnabledOnGroup
        }

        return SwitchItemPresentable(
            -1,
            DrawableResources.icn_switch_on,
            context.getString(StringResources.all_switches),
            true,
            buttonsGroup
        )
    }
}
