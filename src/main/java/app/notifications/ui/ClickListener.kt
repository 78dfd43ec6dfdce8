package app.notifications.ui

/** Listener for clicks. */
interface ClickListener {
  /** Handles the click. */
  fun onClick2()
}
