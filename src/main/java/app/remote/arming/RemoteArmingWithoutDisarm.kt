/*
 * Requires read-write REMOTE_ARMING access plus a passing RemoteArmingNoDisarming gate, which is
 * consulted only if the first holds.
 */
package app.remote.arming

import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class RemoteArmingWithoutDisarm : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return RemoteArmingAllowed().check(permissionsManager)
                && RemoteArmingNoDisarming().check(permissionsManager)
    }
}
