/*
 * Permission check passing when the manager grants read-write access to creating change actions.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ChangeActionsPermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager) =
            permissionsManager.hasReadWrite(Capability.CREATE_CHANGE_ACTIONS)
}
