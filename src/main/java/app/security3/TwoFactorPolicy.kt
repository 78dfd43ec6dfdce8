/*
 * Passes the check only when the permissions manager reports read-write access to two-factor
 * authentication.
 */
package app.security3

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class TwoFactorPolicy : PermissionCheck {

    override fun check(manager: PermissionsManager): Boolean {
        return manager.hasReadWrite(Capability.TWO_FACTOR_AUTHENTICATION)
    }
}
