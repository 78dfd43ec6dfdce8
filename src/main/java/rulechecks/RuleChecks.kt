package rulechecks

import app.camera.arming.ArmingRule
import app.camera.arming.ArmingState
import armingutil.ArmingStateChecker

/**
 * Whether any of the disarmed [rules] can be armed again (see [ArmingStateChecker.canArm]).
 */
fun canArm(rules: List<ArmingRule>): Boolean =
    rules.any { rule -> (rule.state as? ArmingState.DisarmedState)?.let(ArmingStateChecker::canArm) == true }
