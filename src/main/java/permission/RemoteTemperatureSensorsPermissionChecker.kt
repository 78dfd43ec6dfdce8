package permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Access to the thermostat's remote temperature sensors, which the advanced temperature sensors
 * capability grants.
 */
class RemoteTemperatureSensorsPermissionChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.ADVANCED_TEMPERATURE_SENSORS)
}
