package com.lorvirio.alarmmobile.android.feature.auth.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to MOBILE_WEB_SERVICES.
 */
class MobileWebServicesWritePermissionChecker : WritePermissionsChecker(Capability.MOBILE_WEB_SERVICES)
