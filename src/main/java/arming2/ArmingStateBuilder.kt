/*
 * Turns a rule list and an arming mode into the rules state for display.
 */
package arming2

import app.camera.arming.ArmingRule
import app.resources2.StringResources

/**
 * An empty list yields null instead of a state. Otherwise areItemsSelected is true if any rule is
 * selected, and the button reads deselect all only when every rule is selected. Example: three
 * rules with two selected gives true with select all. The when is exhaustive over ArmingState, so
 * a new mode must be added here.
 */
fun List<ArmingRule>.buildState(ruleState: ArmingState, isUserInteractionEnabled: Boolean): ArmingRulesState? {
    if (isEmpty()) return null

    val areItemsSelected = any { it.isSelected }
    val selectionText = if (all { it.isSelected }) StringResources.camera_arming_deselect_all else StringResources.camera_arming_select_all
    return when (ruleState) {
        ArmingState.ARMED -> ArmingRulesState.ArmedState(this, areItemsSelected, selectionText, isUserInteractionEnabled)
        ArmingState.DISARMED -> ArmingRulesState.DisarmedState(this, areItemsSelected, selectionText, isUserInteractionEnabled)
        ArmingState.DISABLED -> ArmingRulesState.DisabledState(this, areItemsSelected, selectionText, isUserInteractionEnabled)
    }
}
