/*
 * Permission check that passes only when the permissions manager reports read-write access, rather
 * than a plain grant, for the SD footage capability.
 */
package activityhistory.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class SdFootageDevicePermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIEW_FOOTAGE_FROM_SD)
    }
}
