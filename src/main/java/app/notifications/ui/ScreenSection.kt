package app.notifications.ui

/** The sections of the screen. */
internal enum class ScreenSection {
  /** First section of the screen with the title. */
  TITLE_SECTION,

  /** Section for enabling push notifications. */
  ENABLE_PUSH_NOTIFICATIONS_SECTION,

  /** Section of the screen showing that push notifications are enabled. */
  PUSH_NOTIFICATIONS_ENABLED_SECTION,

  /** Section of the screen for managing notifications. */
  MANAGE_NOTIFICATIONS_SECTION,
}
