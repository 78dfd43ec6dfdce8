package thermostats

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the thermostats may be changed (read-write access), as the thermostat tiles need.
 */
class ThermostatsAnyPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.ZWAVE_THERMOSTATS)
}
