package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_CONTROL_WATER_DEVICES.
 */
class WaterPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_CONTROL_WATER_DEVICES)
