package com.lorvirio.alarmmobile.android.feature.nordevio.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_CHANGE_GEO_FENCES.
 */
class NordeVioPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_CHANGE_GEO_FENCES)
