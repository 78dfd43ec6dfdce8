/*
 * Passes this check only when the permissions manager reports the DEALER_APP_TO_APP_LINK
 * capability as granted.
 */
package app.permissions8

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Handles dealer app to app checks
 */
class DealerAppToAppLinkPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.DEALER_APP_TO_APP_LINK)
    }
}
