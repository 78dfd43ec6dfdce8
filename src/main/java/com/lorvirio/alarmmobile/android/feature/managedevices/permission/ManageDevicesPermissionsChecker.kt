package com.lorvirio.alarmmobile.android.feature.managedevices.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to CAN_MANAGE_CUSTOMER_DEVICES.
 */
class ManageDevicesPermissionsChecker : ReadPermissionsChecker(Capability.CAN_MANAGE_CUSTOMER_DEVICES)
