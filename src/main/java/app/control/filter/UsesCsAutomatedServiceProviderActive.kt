/*
 * Permission check that returns the manager's hasReadWrite answer for
 * USES_CS_AUTOMATED_SERVICE_PROVIDER, with no other condition.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class UsesCsAutomatedServiceProviderActive : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER)
}
