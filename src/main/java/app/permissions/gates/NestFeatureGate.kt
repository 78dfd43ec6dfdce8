package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The Nest camera access that the Nest settings screen accepts beside live video and saved clips.
 * Granted by the camera settings capability (the screen is a camera settings screen).
 */
class NestFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
