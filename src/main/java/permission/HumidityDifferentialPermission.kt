package permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the humidity differential may be changed (read-write access to the humidity controls).
 */
class HumidityDifferentialPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.USE_HUMIDITY_CONTROLS)
}
