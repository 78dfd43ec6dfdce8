/*
 * Passes when the manager's isGranted reports PANIC_BUTTON, rather than the hasReadWrite query
 * that PanicButtonFeatureGate makes.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PanicButtonGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.PANIC_BUTTON)
    }
}
