/*
 * Passes when the manager's hasReadWrite reports VIEW_LIVE_VIDEO; LiveVideoViewGate asks isGranted
 * for that capability instead.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LiveVideoFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIEW_LIVE_VIDEO)
    }
}
