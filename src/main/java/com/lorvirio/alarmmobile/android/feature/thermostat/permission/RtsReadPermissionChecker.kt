package com.lorvirio.alarmmobile.android.feature.thermostat.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Read access to the thermostat's remote temperature sensors (RTS), which the advanced
 * temperature sensors capability grants.
 */
class RtsReadPermissionChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.ADVANCED_TEMPERATURE_SENSORS)
}
