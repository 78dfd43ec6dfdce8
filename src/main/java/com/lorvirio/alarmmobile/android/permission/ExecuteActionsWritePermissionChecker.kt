package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to EXECUTE_ACTIONS.
 */
class ExecuteActionsWritePermissionChecker : WritePermissionsChecker(Capability.EXECUTE_ACTIONS)
