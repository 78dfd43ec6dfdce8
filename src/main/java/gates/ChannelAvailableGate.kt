package gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the doorbell's recovery channel is available (the doorbell screen enables its recovery
 * switch with it): the video device recovery capability.
 */
class ChannelAvailableGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.BLE_VIDEO_DEVICE_RECOVERY)
}
