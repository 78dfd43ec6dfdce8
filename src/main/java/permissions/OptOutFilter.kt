package permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the thermostat page shows its peak protect (schedules page) button. The thermostat
 * schedules capability grants it.
 */
class OptOutFilter : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES)
}
