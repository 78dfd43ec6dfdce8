/*
 * Permission check that passes only when the permissions manager reports MOBILE_WEB_SERVICES as
 * granted.
 */
package app.permission6

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class MobileWebServicesGrantCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.MOBILE_WEB_SERVICES)
    }
}
