package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to DIGITAL_LOCKER.
 */
class DigitalLockerPermissionsChecker : ReadPermissionsChecker(Capability.DIGITAL_LOCKER)
