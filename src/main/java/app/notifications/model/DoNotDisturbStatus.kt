/*
 * Two-state Do Not Disturb flag; the UI state defaults to DISABLED.
 */
package app.notifications.model

enum class DoNotDisturbStatus {
    ENABLED,
    DISABLED
}
