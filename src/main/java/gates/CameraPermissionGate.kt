package gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The camera permission that the doorbell screen checks together with the notification one before
 * it shows the push notification toggle (its settings): the camera settings capability.
 */
class CameraPermissionGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
