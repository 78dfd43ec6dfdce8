package app.notifications.ui

import app.subscriptions.SubscriptionItem
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription

/**
 * State data for a notification subscription row.
 *
 * @property hasViewEditNotificationPermissions Whether there is permission to view or edit
 * notifications.
 * @property item The notification subscription item.
 */
data class NotificationSubscriptionRowData(
  private val hasViewEditNotificationPermissions: Boolean,
  private val item: SubscriptionItem,
  private val showPauseNotificationDialog: (subscription: NotificationSubscription) -> Unit,
  private val subscribeToNotification:
    (subscribe: Boolean, subscription: NotificationSubscription) -> Unit,
) {
  /** The notification subscription of the item. */
  private val notification: NotificationSubscription = item.subscription

  /** The name of the notification subscription to show. */
  val title: String = notification.name

  /** Whether this row allows clicking. */
  val actionable: Boolean

  /** Whether the toggle should be shown as active. */
  val checkedToggle: Boolean = item.isSubscribed

  /** The description of the notification subscription. */
  val description: String = notification.description

  /** Handler called when the toggle changes. */
  var toggleHandler: (active: Boolean) -> Unit = { noopToggle(it) }
    /**
     * This stays the no-op handler when the row is not actionable, that is, with no permission or
     * when read-only.
     */
    private set

  /**
   * Branch order matters. Permission is checked first, then pausability, then read-only. A
   * single-recipient, subscribed, pausable subscription that is also read-only is still actionable
   * and opens the pause dialog.
   */
  init {
    if (!hasViewEditNotificationPermissions) {
      // No permission to view or edit notifications
      actionable = false
    } else if ((
        notification.numRecipients == 1 &&
          notification.isSubscribed &&
          notification.canBePaused
      )
    ) {
      // The user can pause the notification subscription
      actionable = true
      // The toggle value is ignored. Any toggle opens the pause dialog instead of changing the
      // subscription.
      toggleHandler = { pauseNotificationDialogAction(it) }
    } else if (notification.isReadOnly) {
      // The notification subscription is read only. Can't be changed
      actionable = false
    } else {
      // The user can subscribe/unsubscribe to the notification
      actionable = true
      toggleHandler = { subscribeNotificationAction(it) }
    }
  }

  /** Lambda for displaying the pause notification dialog. */
  private fun pauseNotificationDialogAction(active: Boolean) {
    showPauseNotificationDialog(notification)
  }

  /** Lambda for subscribing or unsubscribing from a notification. */
  private fun subscribeNotificationAction(active: Boolean) {
    subscribeToNotification(active, notification)
  }

  /** Noop lambda for toggle handling. */
  private fun noopToggle(active: Boolean) {
    // Do nothing
  }
}
