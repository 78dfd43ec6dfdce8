package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to PRONET_MY_ACCOUNT_IN_APP.
 */
class PronetMyAccountPermissionsChecker : ReadPermissionsChecker(Capability.PRONET_MY_ACCOUNT_IN_APP)
