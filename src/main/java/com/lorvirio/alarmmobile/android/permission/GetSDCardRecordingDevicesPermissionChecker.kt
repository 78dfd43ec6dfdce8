package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_FOOTAGE_FROM_SD.
 */
class GetSDCardRecordingDevicesPermissionChecker : ReadPermissionsChecker(Capability.VIEW_FOOTAGE_FROM_SD)
