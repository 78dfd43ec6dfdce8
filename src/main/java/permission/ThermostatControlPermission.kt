package permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the thermostat settings may be changed: read-write access to the basic HVAC
 * configuration, the capability the older thermostat screens checked before opening the settings.
 */
class ThermostatControlPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.BASIC_HVAC_CONFIGURATION)
}
