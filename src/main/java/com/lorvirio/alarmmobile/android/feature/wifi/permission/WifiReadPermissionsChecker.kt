package com.lorvirio.alarmmobile.android.feature.wifi.permission

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class WifiReadPermissionsChecker(
    private val supportIQRouterConfig: SupportIQRouterConfig = SupportIQRouterConfigImpl
) : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // The config flag short-circuits, so the permissions manager is never queried when router
        // support is off.
        return supportIQRouterConfig.supportIQRouter && permissionsManager.hasReadPermissions(
            PermissionEnum.VIEW_IQROUTER2_IN_APP
        )
    }
}
