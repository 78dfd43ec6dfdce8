package com.lorvirio.alarmmobile.android.feature.movingportal.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to ACCESS_ADT_MOVE_PORTAL.
 */
class MovingPortalWebViewPermissionsChecker : ReadPermissionsChecker(Capability.ACCESS_ADT_MOVE_PORTAL)
