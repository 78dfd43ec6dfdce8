package com.lorvirio.alarmmobile.android.feature.garage.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to GARAGE_DOORS.
 */
class JalnoLioWritePermissionChecker : WritePermissionsChecker(Capability.GARAGE_DOORS)
