package permission

import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes only when the trial flag is on and both ALARM_MODE and ALARM_MODE_DEVICE_LOCATION are
 * granted; evaluation stops at the first false.
 */
public class AlarmModeCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FeatureFlags.isTrialEnabled() && permissionsManager.isGranted(Capability.ALARM_MODE) && permissionsManager.isGranted(Capability.ALARM_MODE_DEVICE_LOCATION)
    }
}
