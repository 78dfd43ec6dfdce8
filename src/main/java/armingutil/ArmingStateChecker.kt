package armingutil

import app.camera.arming.ArmingState

/**
 * Whether the cameras can be armed from a disarmed state: they can when the user or an automation
 * disarmed them, not while a schedule or vacation watch keeps them disarmed.
 */
object ArmingStateChecker {
    fun canArm(state: ArmingState.DisarmedState): Boolean =
        state !is ArmingState.DisarmedState.OutOfSchedule && state !is ArmingState.DisarmedState.OutOfVacationWatch
}
