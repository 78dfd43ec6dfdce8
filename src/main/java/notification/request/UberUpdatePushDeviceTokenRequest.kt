/*
 * Sends a new device push token for a system group, and the reply is parsed as push notification
 * settings.
 */
package notification.request

class UberUpdatePushDeviceTokenRequest(systemGroupId: Int, devicePushToken: String) :
    GetPushNotificationSettingsRequest(systemGroupId, false) {

    init {
        addParameter("DevicePushToken", devicePushToken)
    }

    override fun getActionName(): String {
        return "SystemGroupUberUpdatePushDeviceToken"
    }
}
