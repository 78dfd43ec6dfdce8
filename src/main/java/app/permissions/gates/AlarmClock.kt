package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether saved video clips may be viewed: history's clip filter, the timeline's play button and
 * the video settings' permission check read it.
 */
class AlarmClock : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_SAVED_VIDEO_CLIPS)
    }
}
