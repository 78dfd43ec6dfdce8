package com.lorvirio.alarmmobile.android.feature.dallelio.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_IMAGE_SENSOR_IMAGES.
 */
class DalleLioPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_IMAGE_SENSOR_IMAGES)
