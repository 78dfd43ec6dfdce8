package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * PermissionsGate class to check if we have access to the LogPiiToFile
 * Feature capability
 */
internal class LogPiiToFileFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Separate from LOG_TO_FILE, so holding one log capability does not pass the other.
        return permissionsManager.hasReadWrite(Capability.LOG_PII_TO_FILE)
    }
}
