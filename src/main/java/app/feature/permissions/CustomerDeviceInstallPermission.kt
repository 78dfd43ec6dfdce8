/*
 * Creates a feature permission gate tied to the capability for installing customer devices in the
 * app.
 */
package app.feature.permissions

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

class CustomerDeviceInstallPermission :
    FeaturePermissionGate(
        permission = Capability.ALLOW_CUSTOMER_DEVICE_INSTALL_IN_APP
    )
