package permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Access to the thermostat's remote temperature sensors (the capability the older thermostat
 * screens checked for the sensors row).
 */
class RemoteTemperatureSensorsPermissionChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.USE_REMOTE_TEMPERATURE_SENSORS)
}
