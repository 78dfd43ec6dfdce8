package permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether a thermostat that needs setup gets the setup page (read-write access to the
 * thermostat setup wizard).
 */
class ThermostatRequest : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.RUN_THERMOSTAT_SETUP_WIZARD)
}
