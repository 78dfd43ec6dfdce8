/*
 * Permission check that passes when the permissions manager reports the view-clips-from-NVR
 * capability as granted.
 */
package activityhistory.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class NvrClipsAccessRule : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_CLIPS_FROM_NVR)
    }
}
