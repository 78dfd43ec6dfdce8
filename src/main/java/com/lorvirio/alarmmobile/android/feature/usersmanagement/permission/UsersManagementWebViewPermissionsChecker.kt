package com.lorvirio.alarmmobile.android.feature.usersmanagement.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to USERS_MANAGEMENT_IN_APP.
 */
class UsersManagementWebViewPermissionsChecker : ReadPermissionsChecker(Capability.USERS_MANAGEMENT_IN_APP)
