package com.lorvirio.alarmmobile.android.feature.water.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_CONTROL_WATER_DEVICES.
 */
class WaterReadPermissionChecker : ReadPermissionsChecker(Capability.VIEW_CONTROL_WATER_DEVICES)
