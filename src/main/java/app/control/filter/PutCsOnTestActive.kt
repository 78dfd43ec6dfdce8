/*
 * Permission check that passes exactly when the manager's hasReadWrite returns true for the
 * PUT_CS_ON_TEST capability.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PutCsOnTestActive : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.PUT_CS_ON_TEST)
}
