package com.lorvirio.alarmmobile.android.feature.accountmanagement.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to ACCOUNT_MANAGEMENT_IN_APP.
 */
class AccountManagementReadPermissionChecker : ReadPermissionsChecker(Capability.ACCOUNT_MANAGEMENT_IN_APP)
