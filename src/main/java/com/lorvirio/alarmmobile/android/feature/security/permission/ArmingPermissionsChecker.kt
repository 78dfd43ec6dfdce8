package com.lorvirio.alarmmobile.android.feature.security.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to REMOTE_ARMING.
 */
class ArmingPermissionsChecker : ReadPermissionsChecker(Capability.REMOTE_ARMING)
