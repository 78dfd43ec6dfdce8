package gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The camera permission that the doorbell screen checks together with the notification one before
 * it shows the push notification toggle. Which capability grants it is given by no file.
 */
class CameraPermissionGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the capability behind CameraPermissionGate is not given by any file")
}
