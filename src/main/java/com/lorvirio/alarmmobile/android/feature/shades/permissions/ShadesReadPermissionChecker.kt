package com.lorvirio.alarmmobile.android.feature.shades.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_CHANGE_ALL_SHADE_TYPES_IN_APP.
 */
class ShadesReadPermissionChecker : ReadPermissionsChecker(Capability.VIEW_CHANGE_ALL_SHADE_TYPES_IN_APP)
