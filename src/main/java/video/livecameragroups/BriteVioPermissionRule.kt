/*
 * Passes only when the user has read-write access to both mobile camera groups and viewing or
 * changing camera settings.
 */
package video.livecameragroups

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class BriteVioPermissionRule : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.MOBILE_CAMERA_GROUPS) &&
            permissionsManager.hasReadWrite(Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
