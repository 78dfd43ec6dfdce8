package com.lorvirio.alarmmobile.android.feature.devicescard.permission

import app.permission3.PermissionChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.PermissionsManager

/**
 * The devices card's gate in the older card generation: the same check as the newer definition's
 * data source (CardDevicesCard.getDataSource).
 */
class DevicesCardPermissionsChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        PermissionChecker().check(permissionsManager)
}
