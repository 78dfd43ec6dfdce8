package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to USE_DOORBELL_CAMERA.
 */
class DoorbellReadPermissionChecker : ReadPermissionsChecker(Capability.USE_DOORBELL_CAMERA)
