/*
 * Lets the Wi-Fi card be shown only when the injected router config reports support and the
 * router-view capability is granted.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class WifiReadPermissionsChecker(
    private val supportIQRouterConfig: SupportIQRouterConfig = SupportIQRouterConfigImpl
) : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // The config check runs first, so the permissions manager is not queried when support is
        // off.
        return supportIQRouterConfig.supportIQRouter && permissionsManager.isGranted(
            Capability.VIEW_IQROUTER2_IN_APP
        )
    }
}
