package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * Checks if the Permission to Create/Modify Actions is granted.
 */
class CreateChangeActionsGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Plain grant check. Running actions is gated separately by EXECUTE_ACTIONS.
        return permissionsManager.isGranted(Capability.CREATE_CHANGE_ACTIONS)
    }
}
