package com.lorvirio.alarmmobile.android.feature.accesscontrol.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to ACCESS_CONTROL.
 */
class AccessControlReadPermissionChecker : ReadPermissionsChecker(Capability.ACCESS_CONTROL)
