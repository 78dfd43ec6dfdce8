package app.permissions.check

import permissions6.PermissionCheck
import permissions6.PermissionsManager
import galnolor.GalnoLorCard

internal class AlarmPermissionChecker : PermissionCheck {
    /**
     * Ignores permissionsManager; the result depends only on GalnoLorCard.isEnabled.
     */
    override fun check(permissionsManager: PermissionsManager) =
        GalnoLorCard.isEnabled()
}
