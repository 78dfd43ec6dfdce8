package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to SEE_NEW_USER_SETUP_WIZARD.
 */
class NewUserSetupPermissionChecker : ReadPermissionsChecker(Capability.SEE_NEW_USER_SETUP_WIZARD)
