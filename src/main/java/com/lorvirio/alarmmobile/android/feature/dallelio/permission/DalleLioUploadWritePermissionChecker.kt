package com.lorvirio.alarmmobile.android.feature.dallelio.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to REQUEST_IMAGE_SENSOR_UPLOAD.
 */
class DalleLioUploadWritePermissionChecker : WritePermissionsChecker(Capability.REQUEST_IMAGE_SENSOR_UPLOAD)
