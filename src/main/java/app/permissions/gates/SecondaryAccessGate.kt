package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The secondary access that CompositeAccessGate and the video modal's resume check ask for. Resuming a
 * recorded clip needs the saved clips capability.
 */
class SecondaryAccessGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_SAVED_VIDEO_CLIPS)
}
