package com.lorvirio.alarmmobile.android.feature.locks.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to LOCKS_IN_APP.
 */
class LocksInAppReadPermissionsChecker : ReadPermissionsChecker(Capability.LOCKS_IN_APP)
