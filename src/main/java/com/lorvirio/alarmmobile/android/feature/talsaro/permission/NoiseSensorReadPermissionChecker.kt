package com.lorvirio.alarmmobile.android.feature.talsaro.permission

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum
import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker

/**
 * Checks read access against the Z-Wave noise sensor permission.
 */
class NoiseSensorReadPermissionChecker : ReadPermissionsChecker(PermissionEnum.ZWAVE_NOISE_SENSORS)
