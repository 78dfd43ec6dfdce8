/*
 * Passes only when the permissions manager grants read-write access to the automated switch
 * control capability.
 */
package app.feature.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AutomatedSwitchControlPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.AUTOMATED_SWITCH_CONTROL)
}
