package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * PermissionsGate class to check if we have access to the LogToFile
 * Feature capability
 */
internal class LogToFileFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Read-write check on LOG_TO_FILE. PII logging is gated by LogPiiToFileFeatureGate.
        return permissionsManager.hasReadWrite(Capability.LOG_TO_FILE)
    }
}
