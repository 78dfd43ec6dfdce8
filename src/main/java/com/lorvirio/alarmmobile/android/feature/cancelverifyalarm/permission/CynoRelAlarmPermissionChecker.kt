package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to CAN_CLIENT_CANCEL_VERIFY_ALARM.
 */
open class CynoRelAlarmPermissionChecker : ReadPermissionsChecker(Capability.CAN_CLIENT_CANCEL_VERIFY_ALARM)
