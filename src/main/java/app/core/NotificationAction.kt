/*
 * Enumerates seven action kinds, with NONE available as the no-action value.
 */
package app.core

enum class NotificationAction {
    NONE, CREATE, EDIT, DELETE, DISMISS, SNOOZE, VIEW_FROM_NOTIFICATION
}
