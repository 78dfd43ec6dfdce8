/*
 * Reuses the push-settings request, passing "ustpnr" and the suppress-error flag to the parent. It
 * always sends "TurnOn", but adds the token and contact description only when each is non-empty.
 */
package app.webservice.request;

import app.util4.StringUtils;

public class UberSubscribePushNotificationsRequest extends GetPushNotificationSettingsRequest
{
    public UberSubscribePushNotificationsRequest(int requestId, boolean turnOn, boolean suppressErrorMessage,
                                          String token, String contactDescription)
    {
        super(requestId, suppressErrorMessage, "ustpnr");
        addParameter("TurnOn", Boolean.toString(turnOn));
        // A null or empty token or description leaves that parameter out entirely rather than
        // sending an empty value.
        if(!StringUtils.isNullOrEmpty(token))
            addParameter("DevicePushToken", token);
        if(!StringUtils.isNullOrEmpty(contactDescription))
            addParameter("ContactDescription", contactDescription);
    }

    @Override
    protected String getActionName()
    {
        return "UberSubscribeToPushNotifications";
    }
}
