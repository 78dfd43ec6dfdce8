package com.lorvirio.alarmmobile.android.feature.switches.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to AUTOMATED_SWITCH_CONTROL.
 */
class SwitchesReadPermissionsChecker : ReadPermissionsChecker(Capability.AUTOMATED_SWITCH_CONTROL)
