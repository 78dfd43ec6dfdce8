package com.lorvirio.alarmmobile.android.feature.accesscontrol.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to ACCESS_CONTROL.
 */
class AccessControlWritePermissionChecker : WritePermissionsChecker(Capability.ACCESS_CONTROL)
