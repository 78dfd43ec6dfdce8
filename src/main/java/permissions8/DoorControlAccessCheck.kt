/*
 * Permission check that passes when the manager grants the in-app live video door control
 * capability.
 */
package permissions8

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DoorControlAccessCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.LIVE_VIDEO_VIEW_DOOR_CONTROL_IN_APP)
    }
}
