package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.permissions

import permissions6.Capability
import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker

/**
 * Checks read access against the advanced temperature sensor permission, the gate of the newer
 * card definition (CardSBTemperatureMonitorsDashboardCard).
 */
class SBTMReadPermissionChecker : ReadPermissionsChecker(Capability.ADVANCED_TEMPERATURE_SENSORS)
