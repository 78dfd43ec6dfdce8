package com.lorvirio.alarmmobile.android.feature.logininformation.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to LOGIN_INFORMATION_IN_APP.
 */
class LoginInformationWebViewPermissionsChecker : ReadPermissionsChecker(Capability.LOGIN_INFORMATION_IN_APP)
