/*
 * Passes when RemoteArmingWithDisarm or RemoteArmingWithoutDisarm passes; short-circuiting skips
 * the second check once the first succeeds.
 */
package app.remote.arming

import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RemoteArmingOrBypass : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return RemoteArmingWithDisarm().check(permissionsManager)
                || RemoteArmingWithoutDisarm().check(permissionsManager)
    }
}
