package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to VIEW_CONTROL_IRRIGATION.
 */
class IrrigationRunZonesPermissionsChecker : WritePermissionsChecker(Capability.VIEW_CONTROL_IRRIGATION)
