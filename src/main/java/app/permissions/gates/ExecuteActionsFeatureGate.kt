/*
 * Passes when the manager's hasReadWrite reports EXECUTE_ACTIONS; ExecuteActionsGate asks
 * isGranted for the same capability instead.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ExecuteActionsFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.EXECUTE_ACTIONS)
    }
}
