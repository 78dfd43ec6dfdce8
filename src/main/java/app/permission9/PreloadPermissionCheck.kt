/*
 * Reports the preload check as passing only when the permissions manager grants
 * STREAM_PRELOADING_IN_APP.
 */
package app.permission9

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PreloadPermissionCheck: PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.STREAM_PRELOADING_IN_APP)
}
