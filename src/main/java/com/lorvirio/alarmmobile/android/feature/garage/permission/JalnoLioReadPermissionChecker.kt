package com.lorvirio.alarmmobile.android.feature.garage.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to GARAGE_DOORS.
 */
class JalnoLioReadPermissionChecker : ReadPermissionsChecker(Capability.GARAGE_DOORS)
