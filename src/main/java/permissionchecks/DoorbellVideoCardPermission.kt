/*
 * Permission check that passes when the manager reports MOBILE_DOORBELL_IN_VIDEO_CARD as granted.
 */
package permissionchecks

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DoorbellVideoCardPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) : Boolean {
        return permissionsManager.isGranted(Capability.MOBILE_DOORBELL_IN_VIDEO_CARD)
    }
}
