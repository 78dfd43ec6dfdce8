package waterpermissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Closing a water valve from a notification needs read-write access to the water devices, as
 * JalnoLioRationaleCheck asks it for the garage doors.
 */
class WaterValvesRationaleCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.VIEW_CONTROL_WATER_DEVICES)
}
