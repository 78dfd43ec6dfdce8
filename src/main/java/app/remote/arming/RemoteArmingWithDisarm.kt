/*
 * Combines both REMOTE_ARMING tests with the no-disarming gate. Either read-write access or a
 * plain grant is enough, but the gate must pass in both branches.
 */
package app.remote.arming

import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class RemoteArmingWithDisarm : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        val allowed = RemoteArmingAllowed().check(permissionsManager)
                && RemoteArmingNoDisarming().check(permissionsManager)
        val permitted = RemoteArmingPermitted().check(permissionsManager)
                && RemoteArmingNoDisarming().check(permissionsManager)
        return (allowed || permitted)
    }
}
