/*
 * Uses the same gate as the read checker, but requires read-write on the router-view capability
 * rather than a plain grant.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class WifiReadWritePermissionsChecker(
    private val supportIQRouterConfig: SupportIQRouterConfig = SupportIQRouterConfigImpl
) : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // This short-circuits, so hasReadWrite is skipped whenever support is off.
        return supportIQRouterConfig.supportIQRouter && permissionsManager.hasReadWrite(
            Capability.VIEW_IQROUTER2_IN_APP
        )
    }
}
