package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to REGISTER_DOORBELL_CAMERA.
 */
class StartSkybellInstallationPermissionsChecker : WritePermissionsChecker(Capability.REGISTER_DOORBELL_CAMERA)
