/*
 * Permission check that passes only when the permissions manager reports read-write access, rather
 * than a plain grant, for the NVR clips capability.
 */
package activityhistory.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class NvrClipsDevicePermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIEW_CLIPS_FROM_NVR)
    }
}
