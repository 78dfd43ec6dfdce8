package com.lorvirio.alarmmobile.android.feature.cars.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to CONNECTED_CAR.
 */
class CarsPermissionChecker : ReadPermissionsChecker(Capability.CONNECTED_CAR)
