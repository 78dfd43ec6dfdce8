package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to EXECUTE_ACTIONS.
 */
class ExecuteActionSetPermissionsChecker : ReadPermissionsChecker(Capability.EXECUTE_ACTIONS)
