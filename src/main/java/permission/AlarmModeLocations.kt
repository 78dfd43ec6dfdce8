package permission

import app.util2.FeatureFlags
import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * The parent gate, built for ALARM_MODE_DEVICE_LOCATION, is consulted only after the trial flag
 * passes, and ALARM_MODE is checked last.
 */
public class AlarmModeLocations : FeaturePermissionGate(Capability.ALARM_MODE_DEVICE_LOCATION) {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FeatureFlags.isTrialEnabled() && super.check(permissionsManager) && permissionsManager.isGranted(Capability.ALARM_MODE)
    }
}
