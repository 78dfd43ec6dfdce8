/*
 * Passes when Capability.REMOTE_ARMING is granted, using isGranted rather than the read-write test
 * of RemoteArmingAllowed.
 */
package app.remote.arming

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RemoteArmingPermitted : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.REMOTE_ARMING)
    }
}
