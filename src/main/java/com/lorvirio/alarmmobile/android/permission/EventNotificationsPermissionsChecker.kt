package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to EVENT_NOTIFICATIONS_NOTIFICATIONS.
 */
class EventNotificationsPermissionsChecker : ReadPermissionsChecker(Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS)
