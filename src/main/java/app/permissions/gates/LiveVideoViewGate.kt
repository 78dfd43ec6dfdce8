/*
 * Passes when the manager's isGranted reports VIEW_LIVE_VIDEO; NoSystemsAccessGate hands an
 * instance of this gate to a system-group store.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LiveVideoViewGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_LIVE_VIDEO)
    }
}
