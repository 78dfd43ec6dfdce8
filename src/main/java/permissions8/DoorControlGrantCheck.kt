/*
 * Permission check on the same door control capability as the access check, but requiring
 * hasReadWrite rather than isGranted.
 */
package permissions8

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DoorControlGrantCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.LIVE_VIDEO_VIEW_DOOR_CONTROL_IN_APP)
    }
}
