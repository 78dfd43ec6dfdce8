package com.lorvirio.alarmmobile.android.feature.accesscontrol.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to ACCESS_CONTROL_DOORS.
 */
class AccessControlDoorsWritePermissionChecker : WritePermissionsChecker(Capability.ACCESS_CONTROL_DOORS)
