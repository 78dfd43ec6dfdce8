/*
 * Passes when the manager's hasReadWrite reports SHOW_DELETE_CAMERA_LINK; DeleteCameraLinkGate
 * asks isGranted for the same capability instead.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DeleteCameraLinkFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.SHOW_DELETE_CAMERA_LINK)
    }
}
