/*
 * Permission check that hands its whole decision to the manager's isGranted for the
 * VIEW_CHANGE_CS_SITE_PHONE capability.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ViewChangeCsSitePhoneGranted : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PHONE)
}
