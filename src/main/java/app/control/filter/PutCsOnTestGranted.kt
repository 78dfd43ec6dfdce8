/*
 * Permission check that passes exactly when the manager's isGranted reports the PUT_CS_ON_TEST
 * capability as granted.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PutCsOnTestGranted : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.PUT_CS_ON_TEST)
}
