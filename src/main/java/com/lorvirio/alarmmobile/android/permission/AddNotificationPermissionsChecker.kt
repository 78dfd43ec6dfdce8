package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to EVENT_NOTIFICATIONS_NOTIFICATIONS.
 */
class AddNotificationPermissionsChecker : WritePermissionsChecker(Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS)
