/*
 * Permission check that returns hasReadWrite for MOBILE_WEB_SERVICES, instead of the isGranted
 * used by the grant check.
 */
package app.permission6

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class MobileWebServicesRevokeCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.MOBILE_WEB_SERVICES)
    }
}
