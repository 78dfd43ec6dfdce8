/*
 * Passes when the manager's isGranted reports SHOW_DELETE_CAMERA_LINK, rather than the
 * hasReadWrite query that DeleteCameraLinkFeatureGate makes.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DeleteCameraLinkGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.SHOW_DELETE_CAMERA_LINK)
    }
}
