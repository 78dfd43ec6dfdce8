package permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the thermostat schedules may be changed (read-write access to the basic thermostat
 * schedules), as the schedules dialog takes it.
 */
class SchedulePermissionFilter : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES)
}
