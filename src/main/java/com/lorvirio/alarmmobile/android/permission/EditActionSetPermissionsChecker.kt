package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to CREATE_CHANGE_ACTIONS.
 */
class EditActionSetPermissionsChecker : WritePermissionsChecker(Capability.CREATE_CHANGE_ACTIONS)
