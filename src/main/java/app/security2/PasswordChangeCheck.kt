/*
 * Passes only when the permissions manager grants the capability to change the password in the
 * app.
 */
package app.security2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PasswordChangeCheck : PermissionCheck {
    override fun check(manager: PermissionsManager): Boolean =
        manager.isGranted(Capability.CHANGE_PASSWORD_IN_APP)
}
