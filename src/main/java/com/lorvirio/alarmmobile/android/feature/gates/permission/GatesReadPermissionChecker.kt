package com.lorvirio.alarmmobile.android.feature.gates.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to GATES_IN_APP.
 */
class GatesReadPermissionChecker : ReadPermissionsChecker(Capability.GATES_IN_APP)
