/*
 * Read-permission checker bound to the Z-Wave noise sensors capability, with all of its checking
 * inherited.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.permission

import permissions6.Capability
import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker

class NoiseSensorReadPermissionChecker : ReadPermissionsChecker(Capability.ZWAVE_NOISE_SENSORS)
