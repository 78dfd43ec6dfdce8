package com.lorvirio.alarmmobile.android.feature.intercom.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to USE_BUTTERFLY_MX_INTEGRATION_V2.
 */
class ElnoRelIntegrationV2PermissionsChecker : ReadPermissionsChecker(Capability.USE_BUTTERFLY_MX_INTEGRATION_V2)
