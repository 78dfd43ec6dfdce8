package permission

import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes only when the trial flag is on and both ALARM_MODE and MANAGE_ALARM_MODE_SETTINGS are
 * granted; evaluation stops at the first false.
 */
public class AlarmModeSettingsCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FeatureFlags.isTrialEnabled() && permissionsManager.isGranted(Capability.ALARM_MODE) && permissionsManager.isGranted(Capability.MANAGE_ALARM_MODE_SETTINGS)
    }
}
