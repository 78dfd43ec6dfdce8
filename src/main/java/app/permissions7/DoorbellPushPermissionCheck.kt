/*
 * Passes only when the permissions manager grants the partial login response capability for
 * doorbell push seamless login.
 */
package app.permissions7

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DoorbellPushPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.PARTIAL_LOGIN_RESPONSE_FOR_DOORBELL_PUSH_SEAMLESS_LOGIN)
}
