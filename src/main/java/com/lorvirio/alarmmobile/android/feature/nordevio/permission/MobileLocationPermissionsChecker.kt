package com.lorvirio.alarmmobile.android.feature.nordevio.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to MOBILE_LOCATION.
 */
class MobileLocationPermissionsChecker : ReadPermissionsChecker(Capability.MOBILE_LOCATION)
