package com.lorvirio.alarmmobile.android.feature.lights.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to LIGHTS_IN_APP.
 */
class LightsInAppWritePermissionsChecker : WritePermissionsChecker(Capability.LIGHTS_IN_APP)
