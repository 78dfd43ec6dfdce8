package com.lorvirio.alarmmobile.android.feature.dallelio.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to REQUEST_IMAGE_SENSOR_PEEK_IN.
 */
class DalleLioPeekInReadPermissionChecker : ReadPermissionsChecker(Capability.REQUEST_IMAGE_SENSOR_PEEK_IN)
