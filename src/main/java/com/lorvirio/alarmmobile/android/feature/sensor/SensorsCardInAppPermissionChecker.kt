package com.lorvirio.alarmmobile.android.feature.sensor

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to SENSORS_CARD_IN_APP.
 */
class SensorsCardInAppPermissionChecker : ReadPermissionsChecker(Capability.SENSORS_CARD_IN_APP)
