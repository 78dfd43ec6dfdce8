package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to PANIC_BUTTON.
 */
class LocalPanicWritePermissionChecker : WritePermissionsChecker(Capability.PANIC_BUTTON)
