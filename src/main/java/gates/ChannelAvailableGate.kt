package gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the doorbell's recovery channel is available (the doorbell screen enables its recovery
 * switch with it). Which capability grants it is given by no file.
 */
class ChannelAvailableGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the capability behind ChannelAvailableGate is not given by any file")
}
