/*
 * Turns push subscriptions on or off for a system group and gets the settings back through the
 * parent's parser.
 */
package notification.request

class UberSubscribeToPushNotificationsRequest(systemGroupId: Int, turnOn: Boolean, getUpdatedNotifications: Boolean, devicePushToken: String?, contactDescription: String?) :
        GetPushNotificationSettingsRequest(systemGroupId, getUpdatedNotifications) {

    init {
        addParameter("TurnOn", turnOn.toString())
        // The token and the contact description are each sent only when they are non-null and
        // non-empty.
        if (!devicePushToken.isNullOrEmpty()) {
            addParameter("DevicePushToken", devicePushToken)
        }
        if (!contactDescription.isNullOrEmpty()) {
            addParameter("ContactDescription", contactDescription)
        }
    }

    override fun getActionName(): String {
        return "SystemGroupUberSubscribeToPushNotifications"
    }
}
