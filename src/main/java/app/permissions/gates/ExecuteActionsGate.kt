/*
 * Passes when the manager's isGranted reports EXECUTE_ACTIONS, rather than the hasReadWrite query
 * that ExecuteActionsFeatureGate makes.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ExecuteActionsGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.EXECUTE_ACTIONS)
    }
}
