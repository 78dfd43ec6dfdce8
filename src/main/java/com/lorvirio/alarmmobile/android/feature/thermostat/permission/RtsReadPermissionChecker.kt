package com.lorvirio.alarmmobile.android.feature.thermostat.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Read access to the thermostat's remote temperature sensors (RTS), the capability the older
 * thermostat screens checked for the sensors row.
 */
class RtsReadPermissionChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.USE_REMOTE_TEMPERATURE_SENSORS)
}
