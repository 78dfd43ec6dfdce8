package com.lorvirio.alarmmobile.android.feature.auth.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to MOBILE_WEB_SERVICES.
 */
class MobileWebServicesReadPermissionChecker : ReadPermissionsChecker(Capability.MOBILE_WEB_SERVICES)
