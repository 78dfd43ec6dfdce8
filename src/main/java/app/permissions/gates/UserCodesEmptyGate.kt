package app.permissions.gates

import app.ambient.data.SystemGroupStoreDelegate
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Granted when USER_CODES is granted and there are no system groups.
 */
class UserCodesEmptyGate(
    private var multiSystemAccessManager: SystemGroupStoreDelegate,
) : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Any system group present fails the gate. Groups are fetched only when USER_CODES is
        // granted.
        return (permissionsManager.isGranted(Capability.USER_CODES) && multiSystemAccessManager.getSystemGroups().isNullOrEmpty())
    }
}
