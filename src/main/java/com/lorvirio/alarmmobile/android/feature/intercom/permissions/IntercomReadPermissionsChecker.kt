package com.lorvirio.alarmmobile.android.feature.intercom.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to USE_BUTTERFLY_MX_INTEGRATION, as `ElnoRelIntegrationChecker` does for
 * the permission checks.
 */
class IntercomReadPermissionsChecker : ReadPermissionsChecker(Capability.USE_BUTTERFLY_MX_INTEGRATION)
