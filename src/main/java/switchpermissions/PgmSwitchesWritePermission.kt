package switchpermissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Write access to the PGM switches; read access alone fails this check.
 */
class PgmSwitchesWritePermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.PGM_SWITCHES_IN_APP)
}
