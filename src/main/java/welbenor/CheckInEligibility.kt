package welbenor

import featureflag.FeatureFlag
import app.pelrerel.flags.PelreRelCheckInFlag

/**
 * Safety Button Check in eligibility Checker.
 *
 * This class checks whether Safety Button Check in should be operational
 * for an account.
 */
class CheckInEligibility(
    private val checkInFeatureToggle: FeatureFlag = PelreRelCheckInFlag,
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) {

    /**
     * All three must hold: the toggle is on, isFeatureDisabled() returns true, and
     * isFeatureEnabled() returns false.
     */
    fun isCheckInAvailable(): Boolean {
        return checkInFeatureToggle.isEnabled() &&
                appCheckerUtil.isFeatureDisabled() && !appCheckerUtil.isFeatureEnabled()
    }
}
