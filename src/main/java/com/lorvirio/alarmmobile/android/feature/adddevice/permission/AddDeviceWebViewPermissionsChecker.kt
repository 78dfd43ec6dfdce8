package com.lorvirio.alarmmobile.android.feature.adddevice.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to ALLOW_CUSTOMER_DEVICE_INSTALL_IN_APP.
 */
class AddDeviceWebViewPermissionsChecker : ReadPermissionsChecker(Capability.ALLOW_CUSTOMER_DEVICE_INSTALL_IN_APP)
