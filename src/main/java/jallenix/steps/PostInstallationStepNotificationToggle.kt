package jallenix.steps

import app.events.model.CallEventType

/***
 * Holds a notification toggle for the post-installation flow.
 *
 * @property [notificationTypeEnum] The notification type enum of the toggle.
 *
 * @property [toggleResId] The resource id for the toggle.
 *
 * @property [isToggled] Whether the toggle has been toggled or not.
 */
data class PostInstallationStepNotificationToggle(
    val notificationTypeEnum: CallEventType,
    val toggleResId: Int,
    var isToggled: Boolean,
)
