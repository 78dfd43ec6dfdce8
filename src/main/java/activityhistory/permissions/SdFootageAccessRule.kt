/*
 * Permission check that passes when the permissions manager reports the view-footage-from-SD
 * capability as granted.
 */
package activityhistory.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class SdFootageAccessRule : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_FOOTAGE_FROM_SD)
    }
}
