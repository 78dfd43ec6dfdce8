package com.lorvirio.alarmmobile.android.feature.locks.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to LOCKS_IN_APP.
 */
class LocksInAppWritePermissionsChecker : WritePermissionsChecker(Capability.LOCKS_IN_APP)
