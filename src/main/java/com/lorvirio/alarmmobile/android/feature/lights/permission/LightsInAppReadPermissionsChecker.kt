package com.lorvirio.alarmmobile.android.feature.lights.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to LIGHTS_IN_APP.
 */
class LightsInAppReadPermissionsChecker : ReadPermissionsChecker(Capability.LIGHTS_IN_APP)
