/*
 * Passes when the permissions manager reports read-write access to Capability.REMOTE_ARMING; the
 * class is open, so subclasses may override check.
 */
package app.remote.arming

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal open class RemoteArmingAllowed : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.REMOTE_ARMING)
    }
}
