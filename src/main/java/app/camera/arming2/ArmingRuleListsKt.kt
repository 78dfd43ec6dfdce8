package app.camera.arming2

import app.camera.arming.ArmingRule
import app.camera.arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse

/**
 * Filter a list of [ArmingRule]s to only include those which are currently [ArmingState.Armed]
 */
internal fun List<ArmingRule>.armedRules() =
    filter { it.state is ArmingState.Armed } // Filter out the rules that aren't armed

/**
 * Filter a list of [ArmingRule]s to only include those which are currently [ArmingState.DisarmedState]
 */
internal fun List<ArmingRule>.disarmedRules() =
    filter { it.state is ArmingState.DisarmedState } // Filter out the rules that aren't disarmed

/**
 * Filter a list of [ArmingRule]s to only include those which are currently
 * [ArmingState.DisabledState] or [ArmingState.OverQuota]
 */
internal fun List<ArmingRule>.disabledOrOverQuotaRules() = filter {
    // A rule is kept if it is in either state; input order is preserved.
    it.state is ArmingState.DisabledState || it.state is ArmingState.OverQuota
}

/**
 * Converts a [GetRulesArmingStateResponse] to a list of [ArmingRule]s
 *
 * @return A [List] of [ArmingRule]s
 */
internal fun GetRulesArmingStateResponse.toArmingItems(): List<ArmingRule> {
    // Selection is never read from the response, so every converted rule starts unselected; the
    // state comes from ArmingState.fromStatus.
    return rulesList.map {
        ArmingRule(
            name = it.ruleName,
            id = it.ruleId,
            camera = it.cameraName,
            state = ArmingState.fromValue(it.status),
            nextLabel = it.nextEvent,
            isSelected = false,
        )
    }
}

/**
 * Returns a list of all the [ArmingRule.name]s that have been selected
 *
 * @return A [List] of [String]s
 */
internal fun List<ArmingRule>.namesOfSelected(): List<String> =
    filter { it.isSelected }.map { it.name }
