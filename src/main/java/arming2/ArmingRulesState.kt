/*
 * Display state for a list of arming rules, pairing the rules and selection data with a fixed card
 * title and action button per state. ArmedState uses the disarm button, DisabledState resume and
 * DisarmedState adjust, while callers supply selection flag, selection text and interactivity.
 * Instances are built by buildState from an ArmingState.
 */
package arming2

import app.camera.arming.ArmingRule
import app.resources2.StringResources

sealed class ArmingRulesState(
        val rulesList: List<ArmingRule>,
        val cardTitle: Int,
        val areItemsSelected: Boolean,
        val buttonText: Int,
        val selectionText: Int,
        val isUserInteractionEnabled: Boolean
) {
    class ArmedState(rulesList: List<ArmingRule>, areItemsSelected: Boolean, selectionText: Int, isUserInteractionEnabled: Boolean) : ArmingRulesState(rulesList, StringResources.armed, areItemsSelected, StringResources.arming_button_disarm, selectionText, isUserInteractionEnabled)
    class DisabledState(rulesList: List<ArmingRule>, areItemsSelected: Boolean, selectionText: Int, isUserInteractionEnabled: Boolean) : ArmingRulesState(rulesList, StringResources.disabled, areItemsSelected, StringResources.arming_button_resume, selectionText, isUserInteractionEnabled)
    class DisarmedState(rulesList: List<ArmingRule>, areItemsSelected: Boolean, selectionText: Int, isUserInteractionEnabled: Boolean) : ArmingRulesState(rulesList, StringResources.disarmed, areItemsSelected, StringResources.arming_button_adjust, selectionText, isUserInteractionEnabled)
}
