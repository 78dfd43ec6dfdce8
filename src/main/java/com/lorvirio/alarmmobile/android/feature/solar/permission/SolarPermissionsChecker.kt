package com.lorvirio.alarmmobile.android.feature.solar.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_SOLAR_USAGE.
 */
class SolarPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_SOLAR_USAGE)
