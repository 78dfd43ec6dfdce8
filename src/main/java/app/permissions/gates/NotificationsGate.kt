package app.permissions.gates

import permissions6.Capability

/**
 * Handles EVENT_NOTIFICATIONS_NOTIFICATIONS capability on feature/permissions
 * pages.
 */
class NotificationsGate : PermissionGate(Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS)
