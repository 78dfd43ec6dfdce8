/*
 * Turns the group-wide push pause on or off, reusing the settings request's parsing with updated
 * notifications disabled.
 */
package notification.request

class UberPausePushNotificationsRequest(systemGroupId: Int, pauseOn: Boolean) :
        GetPushNotificationSettingsRequest(systemGroupId, false) {

    init {
        addParameter("PauseOn", pauseOn.toString())
    }

    override fun getActionName(): String {
        return "SystemGroupUberPausePushNotifications"
    }
}
