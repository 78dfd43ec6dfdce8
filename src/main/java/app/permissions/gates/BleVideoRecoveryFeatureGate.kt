package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks if the user has permission to see the BLE Video Device Recovery Feature.
 */
class BleVideoRecoveryFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Needs read-write on BLE_VIDEO_DEVICE_RECOVERY, and isGranted alone is not consulted.
        return permissionsManager.hasReadWrite(Capability.BLE_VIDEO_DEVICE_RECOVERY)
    }
}
