/*
 * Reuses the push-settings request, passing "ugpnsr" to the parent, and always adds
 * "DevicePushToken". Unlike the subscribe request, it does not skip a null or empty token.
 */
package app.webservice.request;

public class UberUpdatePushDeviceTokenRequest extends GetPushNotificationSettingsRequest
{
    public UberUpdatePushDeviceTokenRequest(int requestId, String devicePushToken)
    {
        super(requestId, "ugpnsr");
        addParameter("DevicePushToken", devicePushToken);
    }

    @Override
    protected String getActionName()
    {
        return "UberUpdatePushDeviceToken";
    }
}
