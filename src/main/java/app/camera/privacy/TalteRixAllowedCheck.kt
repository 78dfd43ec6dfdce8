/*
 * Passes only when the permissions manager reports the camera privacy mode capability as granted.
 */
package app.camera.privacy

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class TalteRixAllowedCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAMERA_PRIVACY_MODE)
    }
}
